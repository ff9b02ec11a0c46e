/*
 * Checks where each settings entry leads and how the app-lock entry behaves. Each menu id is
 * paired with the destination it must reach; the loop reopens settings, clicks, compares the
 * current destination and pops back. The top-up button instead ends on the dashboard with a
 * send-money fragment in its frame container. App lock must first launch the PIN screen in create
 * mode and switch on only once that screen reports success; after that, clicks flip it without
 * starting anything.
 */
package com.app.bmspulsa.settings;

import static com.app.bmspulsa.settings.SettingsScreens.*;
import static com.app.bmspulsa.testutil.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.app.bmspulsa.MainActivity;
import com.app.bmspulsa.R;
import com.app.bmspulsa.testutil.TestBackend;
import com.app.bmspulsa.ui.deposit.SendMoneyFragment;
import com.app.bmspulsa.util.PinLockActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsMenuTest {
    @Rule public TestBackend backend = new TestBackend();

    @Test
    public void eachEntryOpensItsScreen() {
        backend.loggedInUser(50_000);
        MainActivity activity = launch();
        int[][] entries = {
                {R.id.menuPrinter, R.id.printerFragment}, {R.id.menuPrice, R.id.priceFragment},
                {R.id.menuPoint, R.id.pointFragment}, {R.id.menuBonus, R.id.bonusFragment},
                {R.id.menuDownline, R.id.downlineFragment}, {R.id.menuBiomatrix, R.id.biomatrixFragment},
                {R.id.menuFaq, R.id.faqFragment}, {R.id.menuPrivacy, R.id.privacyPolicyFragment},
                {R.id.menuTerms, R.id.termsOfConditions}, {R.id.cardSettingsUser, R.id.profileFragment}};
        for (int[] entry : entries) {
            openSettings(activity);
            click(activity, entry[0]);
            // The resource entry name is the failure message, so a mismatch names the expected
            // screen.
            assertEquals(activity.getResources().getResourceEntryName(entry[1]),
                    entry[1], nav(activity).getCurrentDestination().getId());
            nav(activity).popBackStack();
            // Popping and idling settle the back stack so the next pass opens settings from the
            // same state.
            ShadowLooper.idleMainLooper();
        }

        openSettings(activity);
        click(activity, R.id.btnSettingsTopUp);
        Fragment dashboard = shown(activity);
        assertTrue(dashboard.getChildFragmentManager().findFragmentById(R.id.frame_container) instanceof SendMoneyFragment);
    }

    @Test
    public void appLockAsksForPinFirstThenToggles() {
        backend.loggedInUser(0);
        MainActivity activity = launch();
        openSettings(activity);
        click(activity, R.id.menuAppLock);
        Intent setup = shadowOf(activity).getNextStartedActivity();
        assertEquals(PinLockActivity.class.getName(), setup.getComponent().getClassName());
        assertTrue(setup.getBooleanExtra("MODE_CREATE", false));
        // The lock stays off until the PIN screen returns.
        assertFalse(session().isAppLockEnabled());

        // The pin is saved before the OK result is delivered; with it present, the later toggles
        // below expect no PIN screen to start.
        session().setAppPin("123456");
        shadowOf(activity).receiveResult(setup, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        assertTrue(session().isAppLockEnabled());
        assertTrue(((CompoundButton) activity.findViewById(R.id.switchAppLock)).isChecked());
        click(activity, R.id.menuAppLock);
        assertFalse(session().isAppLockEnabled());
        click(activity, R.id.menuAppLock);
        assertTrue(session().isAppLockEnabled());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
