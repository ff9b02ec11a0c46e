/*
 * Walks a deposit through the send-money tab of MainActivity. Filling and submitting the form must
 * create a pending deposit on the fake server and enable the proof picker. An image is then
 * returned from the picker and confirmed. The test expects the server to mark the deposit
 * successful, the balance to grow by the deposit amount and a toast containing "berhasil".
 */
package com.app.bmspulsa.reports;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;


import com.app.bmspulsa.MainActivity;
import com.app.bmspulsa.R;
import com.app.bmspulsa.testutil.Screens;
import com.app.bmspulsa.testutil.TestBackend;

import backend.BackendServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


/** A deposit made and confirmed with a transfer proof in the "send money" tab. */
@RunWith(RobolectricTestRunner.class)
public class DepositTest {
    @Rule public TestBackend backend = new TestBackend();

    private MainActivity openDeposit() {
        MainActivity activity = Screens.launch();
        Screens.click(activity.findViewById(R.id.nav_send_money));
        return activity;
    }

    @Test
    public void depositCreatedAndConfirmedRaisesBalance() throws Exception {
        // Starts at 20,000; 20,000 + 50,000 deposited gives the 70,000 asserted at the end.
        BackendServer.User user = backend.loggedInUser(20_000);
        MainActivity activity = openDeposit();
        ((EditText) activity.findViewById(R.id.etJumlah)).setText("50000");
        ((EditText) activity.findViewById(R.id.etBankTujuan)).setText("BCA");
        ((EditText) activity.findViewById(R.id.etNomorRekening)).setText("1234567890");
        Screens.click(activity.findViewById(R.id.btnBuatDeposit));
        // The proof button becoming enabled is the sign that the create request has returned.
        TestBackend.waitFor(() -> activity.findViewById(R.id.btnPilihBukti).isEnabled());
        assertEquals("pending", backend.server().deposits.get(0).status);

        Screens.click(activity.findViewById(R.id.btnPilihBukti));
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Hands back a test image as the picked proof, and the looper is idled so the result is
        // handled before confirming.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Screens.imageFile("bukti.jpg")));
        ShadowLooper.idleMainLooper();
        Screens.click(activity.findViewById(R.id.btnKonfirmasi));

        // Confirmation is asynchronous, so the test polls until the server's first deposit reads
        // success.
        TestBackend.waitFor(() -> "success".equals(backend.server().deposits.get(0).status));
        assertEquals(70_000, backend.balance(user));
        TestBackend.waitFor(() -> ShadowToast.getTextOfLatestToast().contains("berhasil"));
    }
}
