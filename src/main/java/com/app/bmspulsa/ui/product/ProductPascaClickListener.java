/*
 * Forwards a view click to one of five static handlers of ProductListPascaFragment, selected by
 * the kind fixed when the listener is built, passing along the fragment and the clicked view.
 */
package com.app.bmspulsa.ui.product;

import android.view.View;

public final class ProductPascaClickListener implements View.OnClickListener {
    public final int kind;
    public final ProductListPascaFragment fragment;

    public ProductPascaClickListener(ProductListPascaFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ProductListPascaFragment fragment = this.fragment;
        // Kind 0 goes to back, 1 to contact, 2 to options and 3 to check; any other value,
        // negatives included, reaches onSubmitClick.
        switch (kind) {
            case 0:
                ProductListPascaFragment.onBackClick(fragment, view);
                return;
            case 1:
                ProductListPascaFragment.onContactClick(fragment, view);
                return;
            case 2:
                ProductListPascaFragment.onOptionsClick(fragment, view);
                return;
            case 3:
                ProductListPascaFragment.onCheckClick(fragment, view);
                return;
            default:
                ProductListPascaFragment.onSubmitClick(fragment, view);
                return;
        }
    }
}
