/*
 * Delivers activity results to ProductListPascaFragment, picking the handler by kind: 0 goes to
 * onPickContactResult, 1 to onUriResult, and any other value to onPinResult.
 */
package com.app.bmspulsa.ui.product;

import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ProductPascaResultCallback implements ActivityResultCallback {
    public final int kind;
    public final ProductListPascaFragment fragment;

    public ProductPascaResultCallback(ProductListPascaFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        int kind = this.kind;
        ProductListPascaFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                ProductListPascaFragment.onPickContactResult(fragment, (ActivityResult) result);
                return;
            case 1:
                ProductListPascaFragment.onUriResult(fragment, (Uri) result);
                return;
            default:
                ProductListPascaFragment.onPinResult(fragment, (ActivityResult) result);
                return;
        }
    }
}
