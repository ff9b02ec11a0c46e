/*
 * Logs in a user holding 50,000, buys one product through the API before launch, then opens the
 * wallet tab and checks the first mutation row and the balance header.
 */
package com.app.bmspulsa.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.bmspulsa.MainActivity;
import com.app.bmspulsa.R;
import com.app.bmspulsa.testutil.Screens;
import com.app.bmspulsa.testutil.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wallet tab shows the balance and the purchase as a debit. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    @Rule public TestBackend backend = new TestBackend();

    @Test
    public void walletShowsPurchaseAsDebit() throws Exception {
        backend.loggedInUser(50_000);
        ReportsScreens.buy("TSEL10");
        MainActivity activity = Screens.launch();
        Screens.click(activity.findViewById(R.id.nav_wallet));

        RecyclerView list = activity.findViewById(R.id.recyclerMutasi);
        // getChildAt(0) only returns a row once it is laid out, so the wait polls layout until at
        // least one child exists.
        TestBackend.waitFor(() -> Screens.layout(list) >= 1);
        View row = list.getChildAt(0);
        assertTrue(((TextView) row.findViewById(R.id.textUser)).getText().toString().startsWith("Telkomsel 10.000"));
        assertEquals("- Rp 10.850", ((TextView) row.findViewById(R.id.textPrice)).getText().toString());
        // 50,000 minus the 10,850 debit gives the 39,150 shown.
        assertEquals("Rp 39.150", ((TextView) activity.findViewById(R.id.tvBalance)).getText().toString());
    }
}
