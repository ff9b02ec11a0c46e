package com.app.bmspulsa.ui.product;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter of the postpaid input field; the prepaid digit filter is ProductListFragment's own
 * lambda.
 */
public final class ProductInputFilter implements InputFilter {
    public final int kind;

    public ProductInputFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        switch (this.kind) {
            default:
                return ProductListPascaFragment.filterInput(source, start, end, dest, dstart, dend);
        }
    }
}
