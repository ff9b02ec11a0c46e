/*
 * Dispatches clicks to one of three static ProfileFragment handlers, chosen by a selector fixed in
 * the constructor. The fragment and the clicked view are forwarded unchanged.
 */
package com.app.bmspulsa.ui.profile;

import android.view.View;

public final class ProfileClickListener implements View.OnClickListener {
    public final int selector;
    public final ProfileFragment fragment;

    public ProfileClickListener(ProfileFragment profileFragment, int selector) {
        this.selector = selector;
        fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        ProfileFragment fragment = this.fragment;
        // 0 maps to resetChangePinOutlet$lambda$43 and 1 to resetLogoutOutlet$lambda$47. Any other
        // value, not only 2, runs onViewCreated$lambda$0, so a wrong selector silently picks that
        // handler.
        switch (selector) {
            case 0:
                ProfileFragment.resetChangePinOutlet$lambda$43(fragment, view);
                return;
            case 1:
                ProfileFragment.resetLogoutOutlet$lambda$47(fragment, view);
                return;
            default:
                ProfileFragment.onViewCreated$lambda$0(fragment, view);
                return;
        }
    }
}
