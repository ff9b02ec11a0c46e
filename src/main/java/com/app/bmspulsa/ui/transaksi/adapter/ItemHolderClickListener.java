package com.app.bmspulsa.ui.transaksi.adapter;

import android.view.View;

import y8.a_2;

/**
 * Selector 0 handles printer state; any other value handles the print button.
 */
public final class ItemHolderClickListener implements View.OnClickListener {
    public final int selector;
    public final a_2 holder;

    public ItemHolderClickListener(a_2 dialogHost, int i) {
        this.selector = i;
        holder = dialogHost;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        a_2 dialogHost = this.holder;
        switch (selector) {
            case 0:
                TransaksiAdapter.ItemVH.bindPrinterState$lambda$6(dialogHost, view);
                return;
            default:
                TransaksiAdapter.ItemVH.btnPrint_delegate$lambda$8$lambda$7(dialogHost, view);
                return;
        }
    }
}
