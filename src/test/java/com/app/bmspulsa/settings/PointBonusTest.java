/*
 * Covers the point and bonus screens against the test backend: totals, the point date filter,
 * claiming into the balance, and replies that come back after the user has left the screen.
 * addPoint and addBonus put entries straight into the server's lists before launch.
 * leaveWhileWaiting holds the server object's lock while it triggers a request and pops the back
 * stack, so that if the server locks that same object to answer, the reply can only arrive once
 * the fragment is gone; those tests then check that the server still applied the claim.
 */
package com.app.bmspulsa.settings;

import static com.app.bmspulsa.settings.SettingsScreens.*;
import static com.app.bmspulsa.testutil.Screens.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bmspulsa.MainActivity;
import com.app.bmspulsa.R;
import com.app.bmspulsa.testutil.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDateTime;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PointBonusTest {
    @Rule public TestBackend backend = new TestBackend();

    @Test
    public void pointsShowTotalFilterAndClaim() {
        BackendServer.User user = backend.loggedInUser(0);
        // 120 points today plus 30 a year back give the 150 total; only the first falls inside
        // today's filter.
        addPoint(user, LocalDateTime.now(), 120);
        addPoint(user, LocalDateTime.now().minusYears(1), 30);
        MainActivity activity = launch();
        open(activity, R.id.pointFragment);
        TextView total = activity.findViewById(R.id.tvTotalPoint);
        TestBackend.waitFor(() -> "150 Point".equals(total.getText().toString()));
        RecyclerView list = activity.findViewById(R.id.recyclerPoint);
        assertEquals(2, list.getAdapter().getItemCount());

        click(activity, R.id.btnFilterToday);
        // Filtering to today leaves only the 120-point entry.
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnClaim).getVisibility());
        click(activity, R.id.btnClaim);
        TestBackend.waitFor(() -> backend.server().points(user) == 0 && "0 Point".equals(total.getText().toString()));
        // The claim empties all 150 points, including the entry hidden by the filter, and credits
        // 150 times POINT_RUPIAH to the balance.
        assertEquals(150 * BackendServer.POINT_RUPIAH, backend.balance(user));
    }

    @Test
    public void bonusShowsTotalAndClaimsAfterConfirm() {
        BackendServer.User user = backend.loggedInUser(0);
        addBonus(user);
        MainActivity activity = launch();
        open(activity, R.id.bonusFragment);
        TextView total = activity.findViewById(R.id.tvTotalBonus);
        // The single 12,000 bonus, shown with a dot as the thousands separator.
        TestBackend.waitFor(() -> "Rp 12.000".equals(total.getText().toString()));
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recyclerBonus)).getAdapter().getItemCount());

        click(activity, R.id.btnClaim);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the confirm click's work run before the server is polled.
        ShadowLooper.idleMainLooper();
        TestBackend.waitFor(() -> backend.server().commission(user) == 0);
        // The whole 12,000 bonus moves into the balance once commission reads 0.
        assertEquals(12_000, backend.balance(user));
    }

    @Test
    public void withdrawReplyAfterLeavingPointsIsDropped() {
        BackendServer.User user = backend.loggedInUser(0);
        addPoint(user, LocalDateTime.now(), 120);
        MainActivity activity = launch();
        open(activity, R.id.pointFragment);
        TextView total = activity.findViewById(R.id.tvTotalPoint);
        TestBackend.waitFor(() -> "120 Point".equals(total.getText().toString()));
        Dialog loading = leaveWhileWaiting(activity, () -> click(activity, R.id.btnClaim));
        TestBackend.waitFor(() -> !loading.isShowing());
        // The server still applied the claim, though its reply reached no screen.
        assertEquals(0, backend.server().points(user));
    }

    @Test
    public void bonusRepliesAfterLeavingAreDropped() {
        BackendServer.User user = backend.loggedInUser(0);
        addBonus(user);
        MainActivity activity = launch();
        // The first exit happens while the bonus list is still loading; the screen is then
        // reopened to claim.
        Dialog listLoading = leaveWhileWaiting(activity, () -> open(activity, R.id.bonusFragment));
        TestBackend.waitFor(() -> !listLoading.isShowing());

        open(activity, R.id.bonusFragment);
        TextView total = activity.findViewById(R.id.tvTotalBonus);
        TestBackend.waitFor(() -> "Rp 12.000".equals(total.getText().toString()));
        click(activity, R.id.btnClaim);
        Dialog claimLoading = leaveWhileWaiting(activity, () -> {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
        });
        TestBackend.waitFor(() -> !claimLoading.isShowing());
        // As with points, the commission is taken on the server even though the claim's reply is
        // dropped.
        assertEquals(0, backend.server().commission(user));
    }

    /** Runs the step that sends a request, then leaves the screen before the server answers; returns the loading dialog. */
    private Dialog leaveWhileWaiting(MainActivity activity, Runnable step) {
        synchronized (backend.server()) {
            step.run();
            Dialog loading = ShadowDialog.getLatestDialog();
            nav(activity).popBackStack();
            // Idling finishes the navigation while the lock is still held; the lock is released
            // only on return.
            ShadowLooper.idleMainLooper();
            return loading;
        }
    }

    private void addBonus(BackendServer.User user) {
        BackendServer.Bonus bonus = new BackendServer.Bonus();
        bonus.userId = user.id;
        bonus.date = BackendServer.TS.format(LocalDateTime.now());
        bonus.description = "Bonus transaksi downline";
        bonus.amount = 12_000;
        backend.server().bonuses.add(bonus);
    }

    private void addPoint(BackendServer.User user, LocalDateTime date, int point) {
        BackendServer.PointEntry entry = new BackendServer.PointEntry();
        entry.userId = user.id;
        entry.date = BackendServer.TS.format(date);
        entry.description = "Pembelian pulsa";
        // The refid is built from the point value, so two entries with the same value share a
        // refid.
        entry.refid = "REF" + point;
        entry.point = point;
        backend.server().points.add(entry);
    }
}
