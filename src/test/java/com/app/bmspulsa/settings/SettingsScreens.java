package com.app.bmspulsa.settings;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ApplicationProvider;

import com.app.bmspulsa.MainActivity;
import com.app.bmspulsa.R;
import com.app.bmspulsa.util.SessionManager;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Test support for the settings area: MainActivity, its nav host and the settings tab. */
final class SettingsScreens {
    private SettingsScreens() {
    }

    static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static NavController nav(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    /** The fragment the nav host shows now. */
    static Fragment current(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Opens destination id the way the app does and returns its root view. */
    static View open(MainActivity activity, int destinationId) {
        nav(activity).navigate(destinationId);
        ShadowLooper.idleMainLooper();
        return current(activity).requireView();
    }

    /** Selects the dashboard's settings tab. */
    static void openSettings(MainActivity activity) {
        activity.findViewById(R.id.nav_settings).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void click(MainActivity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        ShadowLooper.idleMainLooper();
    }

    static SessionManager session() {
        return new SessionManager(ApplicationProvider.getApplicationContext());
    }

    /** A small image file, as a picker would hand back. */
    static Uri imageFile(String name) throws IOException {
        Context context = ApplicationProvider.getApplicationContext();
        File file = new File(context.getCacheDir(), name);
        Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9});
        return Uri.fromFile(file);
    }
}
