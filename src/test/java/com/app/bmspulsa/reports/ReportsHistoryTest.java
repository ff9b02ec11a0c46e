/*
 * Checks the transaction history after a TSEL10 purchase on the fake server. historyAfterPurchase
 * logs a user in, buys, launches MainActivity and opens the reports screen with forceSync set. It
 * then waits until at least two rows are laid out: row 0 is a date header and row 1 is the
 * purchase. The tests work on that row, checking its texts, copying the serial number, printing
 * with or without a paired printer, and saving the receipt before sharing it to WhatsApp. A last
 * test checks date formatting on its own.
 */
package com.app.bmspulsa.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.app.bmspulsa.MainActivity;
import com.app.bmspulsa.R;
import com.app.bmspulsa.testutil.Screens;
import com.app.bmspulsa.testutil.TestBackend;
import com.app.bmspulsa.util.DateExtKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PipedInputStream;
import java.nio.charset.StandardCharsets;
import java.util.TimeZone;

/** The history after a purchase, copying the SN, printing and downloading the receipt. */
@RunWith(RobolectricTestRunner.class)
public class ReportsHistoryTest {
    @Rule public TestBackend backend = new TestBackend();
    /**
     * Set by historyAfterPurchase; the download test reads started activities from it.
     */
    private MainActivity activity;

    /** Buys, opens the history as the purchase flow does (forceSync) and returns the list. */
    private RecyclerView historyAfterPurchase() throws Exception {
        // 100,000 covers the Rp 10.850 purchase checked below.
        backend.loggedInUser(100_000);
        ReportsScreens.buy("TSEL10");
        activity = Screens.launch();
        Bundle args = new Bundle();
        args.putBoolean("forceSync", true);
        View view = Screens.open(activity, R.id.reportsFragment, args).requireView();
        RecyclerView list = view.findViewById(R.id.recyclerTransaksi);
        // Two laid-out rows, the header and the purchase, show that the history has loaded.
        TestBackend.waitFor(() -> Screens.layout(list) >= 2);
        return list;
    }

    /**
     * The view with that id must be a TextView, or the cast throws ClassCastException.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void purchaseShowsUnderToday() throws Exception {
        RecyclerView list = historyAfterPurchase();
        assertEquals("Hari Ini", text(list.getChildAt(0), R.id.textHeader));
        assertEquals("Telkomsel 10.000", text(list.getChildAt(1), R.id.textUser));
        // Dots separate thousands, so the price shows as Rp 10.850.
        assertEquals("Rp 10.850", text(list.getChildAt(1), R.id.textPrice));
    }

    @Test
    public void copyPutsSnOnClipboard() throws Exception {
        RecyclerView list = historyAfterPurchase();
        // The serial number of the server's first transaction, which the copy action must place on
        // the clipboard.
        String sn = backend.server().transactions.get(0).sn;
        Screens.click(list.getChildAt(1).findViewById(R.id.textCopy));
        ClipboardManager clipboard = (ClipboardManager) ApplicationProvider.<Context>getApplicationContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(sn, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void printWritesReceiptToPrinterSocket() throws Exception {
        // Pairs a simulated printer and returns the stream that receives the bytes the app writes
        // to its socket.
        PipedInputStream printer = ReportsScreens.pairPrinter("RPP02N");
        RecyclerView list = historyAfterPurchase();
        printAndConfirm(list);
        // Reads only what is already buffered in the pipe, so printing must have finished inside
        // printAndConfirm.
        byte[] sent = new byte[printer.available()];
        printer.read(sent);
        String receipt = new String(sent, StandardCharsets.ISO_8859_1);
        // The labels are padded with spaces so that the colons line up.
        assertTrue(receipt, receipt.contains("Produk  : Telkomsel 10.000"));
        assertTrue(receipt, receipt.contains("Harga   : Rp 10.850"));
        assertTrue(receipt, receipt.contains(backend.server().transactions.get(0).sn));
    }

    @Test
    public void printWithoutPairedPrinterSaysSo() throws Exception {
        // Bluetooth is present with no paired printer, so printing must end in the not-found
        // toast.
        ReportsScreens.bluetooth();
        RecyclerView list = historyAfterPurchase();
        printAndConfirm(list);
        assertEquals("Printer Bluetooth tidak ditemukan", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadSavesReceiptAndHandsItToWhatsApp() throws Exception {
        RecyclerView list = historyAfterPurchase();
        Screens.click(list.getChildAt(1).findViewById(R.id.textDownload));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Lets the choice made in the dialog start the create-document picker.
        ShadowLooper.idleMainLooper();
        Intent create = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        Uri document = Uri.parse("content://com.android.externalstorage.documents/document/primary%3AStruk.txt");
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(document, file);
        // Returns the document as picked; the receipt must be written to it and then shared.
        shadowOf(activity).receiveResult(create, Activity.RESULT_OK, new Intent().setData(document));
        ShadowLooper.idleMainLooper();

        // The saved file is decoded as UTF-8, while the printer bytes above are read as
        // ISO-8859-1.
        String saved = new String(file.toByteArray(), StandardCharsets.UTF_8);
        assertTrue(saved, saved.contains(backend.server().transactions.get(0).sn));
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", share.getPackage());
        // The share must carry the same Uri as the saved document.
        assertEquals(document, share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void isoUtcTimeIsShownInTheDeviceZone() {
        TimeZone zone = TimeZone.getDefault();
        // Asia/Jakarta is UTC+7, so 13:04:09 UTC becomes 20:04:09 local time on the same day,
        // written as day/month/year.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Jakarta"));
        try {
            assertEquals("05/01/2024 20:04:09", DateExtKt.formatTransaksiDate("2024-01-05T13:04:09.000Z"));
        } finally {
            // Restores the previous default zone, so later tests run in the zone they started
            // with.
            TimeZone.setDefault(zone);
        }
    }

    /**
     * Taps print on the purchase row, confirms with the dialog's positive button, and idles the
     * main looper so queued main-thread work runs before the caller checks results.
     */
    private static void printAndConfirm(RecyclerView list) {
        Screens.click(list.getChildAt(1).findViewById(R.id.textPrint));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }
}
