package com.app.bmspulsa.ui.product;

import android.view.MotionEvent;
import android.view.View;

import textfield.DropdownIconDelegate;

/**
 * Shared touch listener; kind selects the handler and decides what type target must be cast to.
 */
public final class ProductTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public ProductTouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (kind) {
            case 1:
                return ProductListPascaFragment.onInputTouch((ProductListPascaFragment) target, view, motionEvent);
            default:
                // For any kind other than 1, target must be a DropdownIconDelegate or the cast throws.
                DropdownIconDelegate delegate = (DropdownIconDelegate) target;
                // Only ACTION_UP is handled; other actions fall through and are not
                // consumed.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    long elapsed = System.currentTimeMillis() - delegate.dropdownPopupActivatedAt;
                    // Taps more than 300 ms apart, or a clock that went backwards, clear dropdownPopupDirty before
                    // toggleDropdown() runs.
                    if (elapsed < 0 || elapsed > 300) {
                        delegate.dropdownPopupDirty = false;
                    }
                    delegate.toggleDropdown();
                    delegate.dropdownPopupDirty = true;
                    delegate.dropdownPopupActivatedAt = System.currentTimeMillis();
                }
                // Returns false so the view still handles the touch normally.
                return false;
        }
    }
}
