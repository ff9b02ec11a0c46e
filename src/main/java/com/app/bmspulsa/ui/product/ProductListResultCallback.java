package com.app.bmspulsa.ui.product;

import app.parcel.ActivityResult;
import app.parcel.ActivityResultCallback;

/**
 * One callback type serves two result launchers; kind picks which fragment handler receives the
 * result.
 */
public final class ProductListResultCallback implements ActivityResultCallback {
    public final int kind;
    public final ProductListFragment fragment;

    public ProductListResultCallback(ProductListFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.kind;
        ProductListFragment fragment = this.fragment;
        ActivityResult result = (ActivityResult) obj;
        // Only kind 0 means contact pick; every other value routes to the PIN handler.
        switch (i) {
            case 0:
                ProductListFragment.onPickContactResult(fragment, result);
                return;
            default:
                ProductListFragment.onPinResult(fragment, result);
                return;
        }
    }
}
