/*
 * Dispatches view clicks to one of three static PinLockActivity handlers, chosen by the selector
 * fixed at construction. The activity and the clicked view are passed on.
 */
package com.app.bmspulsa.util;

import android.view.View;

public final class PinLockClickListener implements View.OnClickListener {
    public final int selector;
    public final PinLockActivity activity;

    public PinLockClickListener(PinLockActivity pinLockActivity, int selector) {
        this.selector = selector;
        activity = pinLockActivity;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        PinLockActivity pinLockActivity = this.activity;
        // 0 runs onResume$lambda$5, 1 runs setupClicks$lambda$7, and any other value runs
        // setupClicks$lambda$9$lambda$8.
        switch (selector) {
            case 0:
                PinLockActivity.onResume$lambda$5(pinLockActivity, view);
                return;
            case 1:
                PinLockActivity.setupClicks$lambda$7(pinLockActivity, view);
                return;
            default:
                PinLockActivity.setupClicks$lambda$9$lambda$8(pinLockActivity, view);
                return;
        }
    }
}
