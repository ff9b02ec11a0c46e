package com.app.bmspulsa.ui.product;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter whose kind chooses the prepaid digit filter (0) or the postpaid input filter
 * (anything else).
 */
public final class ProductInputFilter implements InputFilter {
    public final int kind;

    public ProductInputFilter(int i) {
        this.kind = i;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        switch (this.kind) {
            case 0:
                return ProductListFragment.filterDigits(source, start, end, dest, dstart, dend);
            default:
                return ProductListPascaFragment.filterInput(source, start, end, dest, dstart, dend);
        }
    }
}
