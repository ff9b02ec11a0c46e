/*
 * Wraps an already inflated pascabayar price row and keeps its number, name, admin fee and status
 * labels. Unlike the prabayar row binding, it has no inflate, so the caller must inflate the row
 * first.
 */
package com.app.bmspulsa.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.bmspulsa.R;

/**
 * View binding of R.layout.item_price_pascabayar.
 */
public final class ItemPricePascabayarBinding {
    private final LinearLayout rootView;
    public final TextView tvAdmin1;
    public final TextView tvNama;
    public final TextView tvNo;
    public final TextView tvStatus;

    /**
     * No lookup is checked, so an id missing from the row leaves that field null.
     */
    private ItemPricePascabayarBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.tvAdmin1 = rootView.findViewById(R.id.tvAdmin1);
        this.tvNama = rootView.findViewById(R.id.tvNama);
        this.tvNo = rootView.findViewById(R.id.tvNo);
        this.tvStatus = rootView.findViewById(R.id.tvStatus);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemPricePascabayarBinding bind(View view) {
        // The cast throws unless the row's root is a LinearLayout.
        return new ItemPricePascabayarBinding((LinearLayout) view);
    }
}
