/*
 * Builds a two-level tree under the logged-in user: one direct downline, and one user whose upline
 * is that direct downline. The downline screen must list both, show the user's referral code and a
 * count of 2, share an invite link holding that code, and drop a row when its remove button is
 * pressed.
 */
package com.app.bmspulsa.settings;

import static com.app.bmspulsa.settings.SettingsScreens.*;
import static com.app.bmspulsa.testutil.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.bmspulsa.MainActivity;
import com.app.bmspulsa.R;
import com.app.bmspulsa.testutil.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class DownlineTest {
    @Rule public TestBackend backend = new TestBackend();

    @Test
    public void listsDownlineAndInviteSharesLink() {
        BackendServer.User user = backend.loggedInUser(0);
        BackendServer.User ani = backend.addUser("Ani", "ani@example.com", "rahasia123", 0);
        ani.uplineId = user.id;
        // The third user hangs under the second, so the expected count of 2 includes a
        // second-level member.
        backend.addUser("Cici", "cici@example.com", "rahasia123", 0).uplineId = ani.id;
        MainActivity activity = launch();
        open(activity, R.id.downlineFragment);
        RecyclerView list = activity.findViewById(R.id.recyclerDownline);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(user.referralCode, ((TextView) activity.findViewById(R.id.tvReferralCode)).getText().toString());
        assertEquals("2 Downline", ((TextView) activity.findViewById(R.id.tvTotalDownline)).getText().toString());
        // Rows exist as children only after layout, so getChildAt below needs this call.
        layout(list);
        assertEquals("Ani", ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString());

        click(activity, R.id.btnInvite);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The click starts a chooser; the actual share intent rides in its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("register?ref=" + user.referralCode));

        list.getChildAt(1).findViewById(R.id.btnRemove).performClick();
        // Only the main looper is idled, with no wait, so the row count must drop on the main
        // thread right after the click.
        ShadowLooper.idleMainLooper();
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
