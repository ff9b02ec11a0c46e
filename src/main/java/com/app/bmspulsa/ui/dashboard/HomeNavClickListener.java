/*
 * A single click listener class for many HomeFragment views. The int given at construction picks
 * which static HomeFragment handler to call, and that handler receives the fragment and the
 * clicked view. Values 0 to 8 each select one named handler, and any other value, including
 * negatives, falls through to onHelpClick$lambda$11.
 */
package com.app.bmspulsa.ui.dashboard;

import android.view.View;

public final class HomeNavClickListener implements View.OnClickListener {
    /**
     * Fixed for the listener's lifetime. Each view gets its own instance with its own id.
     */
    public final int id;
    public final HomeFragment fragment;

    public HomeNavClickListener(HomeFragment homeFragment, int id) {
        this.id = id;
        this.fragment = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = this.id;
        HomeFragment homeFragment = this.fragment;
        // The case numbers do not follow the numeric suffixes of the handler names. For example, 2
        // calls onPayBillClick$lambda$6 and 3 calls onTransferClick$lambda$5.
        switch (id) {
            case 0:
                HomeFragment.onTopUpClick$lambda$4(homeFragment, view);
                return;
            case 1:
                HomeFragment.onHistoryClick$lambda$8(homeFragment, view);
                return;
            case 2:
                HomeFragment.onPayBillClick$lambda$6(homeFragment, view);
                return;
            case 3:
                HomeFragment.onTransferClick$lambda$5(homeFragment, view);
                return;
            case 4:
                HomeFragment.onBalanceClick$lambda$7(homeFragment, view);
                return;
            case 5:
                HomeFragment.onProfileClick$lambda$10(homeFragment, view);
                return;
            case 6:
                HomeFragment.onNotificationClick$lambda$9(homeFragment, view);
                return;
            case 7:
                HomeFragment.onPromoClick$lambda$23(homeFragment, view);
                return;
            case 8:
                HomeFragment.onServicesClick$lambda$22(homeFragment, view);
                return;
            default:
                HomeFragment.onHelpClick$lambda$11(homeFragment, view);
                return;
        }
    }
}
