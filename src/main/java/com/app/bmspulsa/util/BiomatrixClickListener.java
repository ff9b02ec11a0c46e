/*
 * Sends clicks to one of two static BiomatrixFragment handlers, chosen by the selector fixed at
 * construction. Each handler gets the fragment, the MainActivity given here and the clicked view.
 */
package com.app.bmspulsa.util;

import android.view.View;

import com.app.bmspulsa.MainActivity;

public final class BiomatrixClickListener implements View.OnClickListener {
    public final int selector;
    public final BiomatrixFragment fragment;
    /**
     * Captured once in the constructor and passed to whichever handler runs.
     */
    public final MainActivity activity;

    public BiomatrixClickListener(BiomatrixFragment biomatrixFragment, MainActivity mainActivity, int selector) {
        this.selector = selector;
        fragment = biomatrixFragment;
        activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        MainActivity mainActivity = this.activity;
        BiomatrixFragment biomatrixFragment = this.fragment;
        // 0 calls onViewCreated$lambda$3, and any other value runs onViewCreated$lambda$1.
        switch (selector) {
            case 0:
                BiomatrixFragment.onViewCreated$lambda$3(biomatrixFragment, mainActivity, view);
                return;
            default:
                BiomatrixFragment.onViewCreated$lambda$1(biomatrixFragment, mainActivity, view);
                return;
        }
    }
}
