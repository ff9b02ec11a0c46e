package com.app.bmspulsa.ui.product;

import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Result callback for the postpaid screen; kind also fixes the result type, Uri for 1 and
 * ActivityResult otherwise.
 */
public final class ProductPascaResultCallback implements ActivityResultCallback {
    public final int kind;
    public final ProductListPascaFragment fragment;

    public ProductPascaResultCallback(ProductListPascaFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.kind;
        ProductListPascaFragment fragment = this.fragment;
        switch (i) {
            case 0:
                ProductListPascaFragment.onPickContactResult(fragment, (ActivityResult) obj);
                return;
            case 1:
                ProductListPascaFragment.onUriResult(fragment, (Uri) obj);
                return;
            // Every kind other than 0 and 1 is routed to the PIN handler.
            default:
                ProductListPascaFragment.onPinResult(fragment, (ActivityResult) obj);
                return;
        }
    }
}
