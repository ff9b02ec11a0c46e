package com.app.bmspulsa.ui.transaksi.adapter;

import android.view.View;

import com.app.bmspulsa.ui.product.model.TransaksiItem;

/**
 * Click listener for a transaction row, holding the item and its view holder; selector picks the
 * handler.
 */
public final class TransaksiItemClickListener implements View.OnClickListener {
    public final int selector;
    public final TransaksiItem item;
    public final TransaksiAdapter.ItemVH holder;

    /**
     * This constructor always sets selector 0, the first binding handler.
     */
    public TransaksiItemClickListener(TransaksiAdapter.ItemVH itemVH, TransaksiItem transaksiItem) {
        this.selector = 0;
        this.item = transaksiItem;
        this.holder = itemVH;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        TransaksiItem transaksiItem = this.item;
        TransaksiAdapter.ItemVH itemVH = this.holder;
        switch (selector) {
            case 0:
                TransaksiAdapter.ItemVH.binding$lambda$13$lambda$11(transaksiItem, itemVH, view);
                return;
            case 1:
                TransaksiAdapter.ItemVH.binding$lambda$13$lambda$12(transaksiItem, itemVH, view);
                return;
            default:
                // Any selector other than 0 or 1 falls to this handler.
                TransaksiAdapter.ItemVH.binding$lambda$3$lambda$1(transaksiItem, itemVH, view);
                return;
        }
    }

    /**
     * Use this constructor to pick handler 1 or the default one.
     */
    public TransaksiItemClickListener(TransaksiAdapter.ItemVH itemVH, TransaksiItem transaksiItem, int i) {
        this.selector = i;
        this.holder = itemVH;
        this.item = transaksiItem;
    }
}
