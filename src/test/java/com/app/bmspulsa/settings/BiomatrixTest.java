/*
 * Drives the button that starts the biomatrix flow under two location states and checks the dialog
 * each raises. With location switched off, the dialog's positive button must open the system
 * location settings. With a mock fix reported, the flow must stop at its own dialog and start no
 * activity for a result. The first test reaches the screen through the settings menu, the second
 * navigates to it directly.
 */
package com.app.bmspulsa.settings;

import static com.app.bmspulsa.settings.SettingsScreens.*;
import static com.app.bmspulsa.testutil.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.app.bmspulsa.MainActivity;
import com.app.bmspulsa.R;
import com.app.bmspulsa.testutil.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BiomatrixTest {
    @Rule public TestBackend backend = new TestBackend();

    @Test
    public void locationOffShowsItsDialog() {
        backend.loggedInUser(0);
        Application app = ApplicationProvider.getApplicationContext();
        // Location is switched off before launch, so that state is already in place when the start
        // button checks it.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        MainActivity activity = launch();
        openSettings(activity);
        click(activity, R.id.menuBiomatrix);
        click(activity, R.id.btnBiomatrixStart);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Lokasi Tidak Aktif", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs any work the click queued on the main looper before the started intent is read.
        ShadowLooper.idleMainLooper();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void mockLocationIsRefused() {
        backend.loggedInUser(0);
        Application app = ApplicationProvider.getApplicationContext();
        // Both permissions are granted up front, so a missing grant cannot be what ends the flow
        // in this test.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLocationEnabled(true);
        Location fake = new Location(LocationManager.GPS_PROVIDER);
        fake.setLatitude(-6.2);
        fake.setLongitude(106.8);
        // The mock flag is the only thing that sets this fix apart from a real GPS reading.
        fake.setMock(true);
        shadowOf(locationManager).simulateLocation(fake);
        MainActivity activity = launch();
        open(activity, R.id.biomatrixFragment);
        click(activity, R.id.btnBiomatrixStart);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Fake GPS Terdeteksi", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
