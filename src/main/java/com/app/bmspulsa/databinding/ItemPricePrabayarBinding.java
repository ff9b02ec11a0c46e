/*
 * Inflates one prabayar price row and keeps its number, name, price and status labels, for the
 * list that shows the prepaid price table.
 */
package com.app.bmspulsa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.bmspulsa.R;

/**
 * View binding of R.layout.item_price_prabayar.
 */
public final class ItemPricePrabayarBinding {
    private final LinearLayout rootView;
    public final TextView tvHarga;
    public final TextView tvNama;
    public final TextView tvNo;
    public final TextView tvStatus;

    /**
     * The four labels are found by id inside this row only. findViewById returns null for an
     * absent id and nothing here checks it, so a missing label fails later when text is set on it.
     */
    private ItemPricePrabayarBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.tvHarga = rootView.findViewById(R.id.tvHarga);
        this.tvNama = rootView.findViewById(R.id.tvNama);
        this.tvNo = rootView.findViewById(R.id.tvNo);
        this.tvStatus = rootView.findViewById(R.id.tvStatus);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemPricePrabayarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Row adapters normally pass false here, letting the list attach the row itself. If true
        // is passed, the parent must not be null. The root has to be a LinearLayout for the cast
        // below.
        View root = inflater.inflate(R.layout.item_price_prabayar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemPricePrabayarBinding((LinearLayout) root);
    }
}
