/*
 * Routes view clicks to one of three static handlers on ChangeDataFragment. The handler is chosen
 * by the selector fixed at construction, so one class serves several buttons. The fragment and the
 * clicked view are passed straight through.
 */
package com.app.bmspulsa.ui.profile;

import android.view.View;

public final class ChangeDataClickListener implements View.OnClickListener {
    public final int selector;
    public final ChangeDataFragment fragment;

    public ChangeDataClickListener(ChangeDataFragment changeDataFragment, int selector) {
        this.selector = selector;
        fragment = changeDataFragment;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        ChangeDataFragment fragment = this.fragment;
        // Selector 0 calls resetInstallCardBackPicker$lambda$48 and 1 calls
        // resetInstallCardPicker$lambda$36. Any other value, such as 2 or -1, falls to
        // onViewCreated$lambda$1.
        switch (selector) {
            case 0:
                ChangeDataFragment.resetInstallCardBackPicker$lambda$48(fragment, view);
                return;
            case 1:
                ChangeDataFragment.resetInstallCardPicker$lambda$36(fragment, view);
                return;
            default:
                ChangeDataFragment.onViewCreated$lambda$1(fragment, view);
                return;
        }
    }
}
