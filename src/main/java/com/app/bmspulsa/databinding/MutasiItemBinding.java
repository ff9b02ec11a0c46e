/*
 * Holds one wallet-movement row for MutasiAdapter: an icon plus its user, date and amount labels.
 */
package com.app.bmspulsa.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of R.layout.item_mutasi, built by MutasiAdapter.
 */
public final class MutasiItemBinding {
    /**
     * Unlike most bindings here, it offers no getRoot, so callers read this public field to get
     * the row's view.
     */
    public final ConstraintLayout root;
    public final ImageView image;
    public final TextView textDate;
    public final TextView textPrice;
    public final TextView textUser;

    public MutasiItemBinding(ConstraintLayout root, ImageView image, TextView textDate,
                             TextView textPrice, TextView textUser) {
        this.root = root;
        this.image = image;
        this.textDate = textDate;
        this.textPrice = textPrice;
        this.textUser = textUser;
    }
}
