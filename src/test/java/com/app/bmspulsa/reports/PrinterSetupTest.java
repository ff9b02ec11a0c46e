/*
 * Checks the printer settings screen against a Bluetooth setup simulated by ReportsScreens. With
 * one paired device, choosing the first entry in the chooser dialog must save the device's address
 * and name in printer_prefs. The name must then show in the status line, and PrinterManager must
 * report ready. With Bluetooth on but nothing paired, autoConnect must pass false to its callback
 * and the status must start with "Offline".
 */
package com.app.bmspulsa.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.app.bmspulsa.MainActivity;
import com.app.bmspulsa.R;
import com.app.bmspulsa.testutil.Screens;
import com.app.bmspulsa.testutil.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Choosing the receipt printer in the printer settings. */
@RunWith(RobolectricTestRunner.class)
public class PrinterSetupTest {
    @Rule public TestBackend backend = new TestBackend();

    @Test
    public void choosingPrinterSavesIt() throws Exception {
        ReportsScreens.pairPrinter("RPP02N");
        backend.loggedInUser(0);
        MainActivity activity = Screens.launch();
        View view = Screens.open(activity, R.id.printerFragment, null).requireView();

        Screens.click(view.findViewById(R.id.btnPilihPrinter));
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks position 0, the paired printer; a list item click accepts a null view.
        chooser.getListView().performItemClick(null, 0, 0);

        SharedPreferences prefs = ApplicationProvider.<Context>getApplicationContext()
                .getSharedPreferences("printer_prefs", Context.MODE_PRIVATE);
        // Saving is asynchronous, so the test polls for the address before reading both keys.
        TestBackend.waitFor(() -> prefs.getString("printer_address", null) != null);
        assertEquals("00:11:22:33:44:55", prefs.getString("printer_address", null));
        assertEquals("RPP02N", prefs.getString("printer_name", null));
        TextView status = view.findViewById(R.id.tvPrinterStatus);
        assertTrue(status.getText().toString(), status.getText().toString().contains("RPP02N"));
        // PrinterManager is a Kotlin object, reached from Java through INSTANCE, and it must be
        // ready once a printer is chosen.
        assertTrue(com.app.bmspulsa.printer.PrinterManager.INSTANCE.isReady());
    }

    @Test
    public void autoConnectWithNoPairedPrinterStaysOffline() {
        ReportsScreens.bluetooth();
        backend.loggedInUser(0);
        MainActivity activity = Screens.launch();
        View view = Screens.open(activity, R.id.printerFragment, null).requireView();

        java.util.concurrent.atomic.AtomicReference<Boolean> result = new java.util.concurrent.atomic.AtomicReference<>();
        // The callback is a Kotlin function returning Unit, so from Java it must return
        // Unit.INSTANCE.
        com.app.bmspulsa.printer.PrinterManager.INSTANCE.autoConnect(activity, ok -> {
            result.set(ok);
            return kotlin.Unit.INSTANCE;
        });
        TestBackend.waitFor(() -> result.get() != null);

        TextView status = view.findViewById(R.id.tvPrinterStatus);
        // Compared with Boolean.FALSE, so the callback must have reported false rather than some
        // other non-null value.
        assertEquals(Boolean.FALSE, result.get());
        assertTrue(status.getText().toString(), status.getText().toString().startsWith("Offline"));
    }
}
