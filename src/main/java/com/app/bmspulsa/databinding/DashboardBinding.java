/*
 * Holds the dashboard's coordinator root and its five bottom-navigation controls. The caller finds
 * the views and passes them in, and the class keeps them as they are.
 */
package com.app.bmspulsa.databinding;

import android.widget.ImageButton;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding of R.layout.fragment_dashboard, built by DashboardFragment.
 */
public final class DashboardBinding {
    private final CoordinatorLayout rootView;
    public final ImageButton navHome;
    public final ImageButton navReports;
    public final FloatingActionButton navSendMoney;
    public final ImageButton navSettings;
    public final ImageButton navWallet;

    /**
     * No argument is checked, so a null passed here stays null in the public field, and the
     * fragment's click wiring would then fail.
     */
    public DashboardBinding(CoordinatorLayout rootView, ImageButton navHome, ImageButton navReports,
            FloatingActionButton navSendMoney, ImageButton navSettings, ImageButton navWallet) {
        this.rootView = rootView;
        this.navHome = navHome;
        this.navReports = navReports;
        this.navSendMoney = navSendMoney;
        this.navSettings = navSettings;
        this.navWallet = navWallet;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
