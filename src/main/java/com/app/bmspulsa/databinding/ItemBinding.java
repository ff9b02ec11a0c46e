/*
 * Binds an already inflated transaction card, checking that every one of its nine child views
 * exists. It keeps the user, date, price and SN labels, the copy, print and download actions and
 * their two icons, for TransaksiAdapter to fill and wire.
 */
package com.app.bmspulsa.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.bmspulsa.R;

/**
 * View binding of R.layout.item_transaksi, one transaction row of TransaksiAdapter.
 */
public final class ItemBinding implements ViewBinding {
    private final CardView rootView;
    public final TextView textUser;
    public final TextView textDate;
    public final TextView textPrice;
    public final TextView textSN;
    public final TextView textCopy;
    public final TextView textPrint;
    public final TextView textDownload;
    public final ImageView iconPrint;
    public final ImageView iconDownload;

    private ItemBinding(CardView rootView, TextView textUser, TextView textDate, TextView textPrice,
                        TextView textSN, TextView textCopy, TextView textPrint, TextView textDownload,
                        ImageView iconPrint, ImageView iconDownload) {
        this.rootView = rootView;
        this.textUser = textUser;
        this.textDate = textDate;
        this.textPrice = textPrice;
        this.textSN = textSN;
        this.textCopy = textCopy;
        this.textPrint = textPrint;
        this.textDownload = textDownload;
        this.iconPrint = iconPrint;
        this.iconDownload = iconDownload;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static ItemBinding bind(View view) {
        // The order of these ids is tied to the casts below: indexes 0 to 6 must be TextViews and
        // 7 and 8 ImageViews. Reordering the array without reordering the casts breaks binding
        // with a ClassCastException.
        int[] ids = {R.id.textUser, R.id.textDate, R.id.textPrice, R.id.textSN, R.id.textCopy,
                R.id.textPrint, R.id.textDownload, R.id.iconPrint, R.id.iconDownload};
        View[] found = new View[ids.length];
        // Stops at the first missing id. For example, if textSN is absent, the loop throws at
        // index 3 and never looks up the ids after it.
        for (int i = 0; i < ids.length; i++) {
            found[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (found[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The passed view is the card itself, so the layout root must be a CardView.
        return new ItemBinding((CardView) view, (TextView) found[0], (TextView) found[1],
                (TextView) found[2], (TextView) found[3], (TextView) found[4], (TextView) found[5],
                (TextView) found[6], (ImageView) found[7], (ImageView) found[8]);
    }
}
