package com.app.bmspulsa.ui.product;

import android.content.DialogInterface;

/**
 * Holds the option labels so the selected index can be resolved against the same array shown in
 * the dialog.
 */
public final class ProductPascaDialogListener implements DialogInterface.OnClickListener {
    public final String[] options;
    public final ProductListPascaFragment fragment;

    public ProductPascaDialogListener(String[] strArr, ProductListPascaFragment productListPascaFragment) {
        this.options = strArr;
        this.fragment = productListPascaFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ProductListPascaFragment.onOptionSelected(this.options, this.fragment, dialogInterface, i);
    }
}
