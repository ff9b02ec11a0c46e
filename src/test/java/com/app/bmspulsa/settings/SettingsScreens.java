package com.app.bmspulsa.settings;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.test.core.app.ApplicationProvider;

import com.app.bmspulsa.MainActivity;
import com.app.bmspulsa.R;
import com.app.bmspulsa.testutil.Screens;
import com.app.bmspulsa.util.SessionManager;

/** Test support for the settings area: its nav host and the settings tab. */
final class SettingsScreens {
    private SettingsScreens() {
    }

    static NavController nav(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    /** Opens destination id the way the app does and returns its root view. */
    static View open(MainActivity activity, int destinationId) {
        // Opens with no arguments; requireView throws if the fragment has no view yet.
        return Screens.open(activity, destinationId, null).requireView();
    }

    /** Selects the dashboard's settings tab. */
    static void openSettings(MainActivity activity) {
        // The settings tab lives on the dashboard's bottom navigation.
        click(activity, R.id.nav_settings);
    }

    static void click(MainActivity activity, int viewId) {
        Screens.click(activity.findViewById(viewId));
    }

    static SessionManager session() {
        // A new instance on each call, so no values are held in this class between calls.
        return new SessionManager(ApplicationProvider.getApplicationContext());
    }
}
