/*
 * Passes a dialog item choice to ProductListPascaFragment.onOptionSelected together with the
 * option array captured at construction, so the handler can map the chosen index to its string.
 */
package com.app.bmspulsa.ui.product;

import android.content.DialogInterface;

public final class ProductPascaDialogListener implements DialogInterface.OnClickListener {
    public final String[] options;
    public final ProductListPascaFragment fragment;

    public ProductPascaDialogListener(String[] options, ProductListPascaFragment fragment) {
        this.options = options;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ProductListPascaFragment.onOptionSelected(this.options, this.fragment, dialog, which);
    }
}
