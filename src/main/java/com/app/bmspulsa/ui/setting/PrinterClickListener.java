/*
 * Forwards clicks to one of two static PrinterFragment handlers, picked by the selector given at
 * construction.
 */
package com.app.bmspulsa.ui.setting;

import android.view.View;

public final class PrinterClickListener implements View.OnClickListener {
    public final int selector;
    public final PrinterFragment fragment;

    public PrinterClickListener(PrinterFragment printerFragment, int selector) {
        this.selector = selector;
        fragment = printerFragment;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        PrinterFragment fragment = this.fragment;
        // Only 0 reaches onViewCreated$lambda$0; every other selector value, negative ones
        // included, runs onViewCreated$lambda$1.
        switch (selector) {
            case 0:
                PrinterFragment.onViewCreated$lambda$0(fragment, view);
                return;
            default:
                PrinterFragment.onViewCreated$lambda$1(fragment, view);
                return;
        }
    }
}
