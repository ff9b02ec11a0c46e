package com.app.bmspulsa.ui.product;

import android.view.MotionEvent;
import android.view.View;

import y6.i_2;

/**
 * Shared touch listener; kind selects the handler and decides what type target must be cast to.
 */
public final class ProductTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public ProductTouchListener(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 1:
                return ProductListPascaFragment.onInputTouch((ProductListPascaFragment) obj, view, motionEvent);
            default:
                // For any kind other than 1, target must be an i_2 or the cast throws.
                i_2 delegate = (i_2) obj;
                // Action 1 is MotionEvent.ACTION_UP; other actions fall through and are not
                // consumed.
                if (motionEvent.getAction() == 1) {
                    long elapsed = System.currentTimeMillis() - delegate.o;
                    // Taps more than 300 ms apart, or a clock that went backwards, clear m before
                    // u() runs.
                    if (elapsed < 0 || elapsed > 300) {
                        delegate.m = false;
                    }
                    delegate.u();
                    delegate.m = true;
                    delegate.o = System.currentTimeMillis();
                }
                // Returns false so the view still handles the touch normally.
                return false;
        }
    }
}
