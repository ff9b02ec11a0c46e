/*
 * Sets up state that reports tests need before a screen opens: a prepaid purchase made straight
 * through the app's API client, and an enabled Bluetooth adapter with one bonded printer. buy
 * reads the token the session already holds, so a logged-in session must exist first. pairPrinter
 * builds on bluetooth and returns the read end of a pipe wired to the output stream of an RFCOMM
 * socket it creates for the printer.
 */
package com.app.bmspulsa.reports;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.os.Parcel;

import androidx.test.core.app.ApplicationProvider;

import com.app.bmspulsa.network.ApiClient;
import com.app.bmspulsa.ui.product.model.TransaksiPrabayarResponse;
import com.app.bmspulsa.ui.product.model.TransaksiRequest;
import com.app.bmspulsa.util.SessionManager;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.Collections;
import java.util.UUID;

/** Test support for the reports area: a purchase, a paired printer. */
final class ReportsScreens {
    private ReportsScreens() {
    }

    /** A prepaid purchase through the app's ApiService, as ProductListFragment makes it. */
    static TransaksiPrabayarResponse buy(String sku) throws IOException {
        Application context = ApplicationProvider.getApplicationContext();
        SessionManager session = new SessionManager(context);
        // The reference gets System.nanoTime appended so two purchases in one run carry different
        // references; execute() runs the call on the calling thread, and body() can come back null
        // when the response is not a success.
        TransaksiPrabayarResponse body = ApiClient.create(context)
                .transaksiPrabayar("Bearer " + session.token(), new TransaksiRequest(sku, "081234567890", "TRX" + System.nanoTime()))
                .execute().body();
        // These session calls come only after execute has returned, so they follow the recorded
        // purchase.
        session.saveLastSyncTransaksi();
        session.forceSyncMutasi();
        return body;
    }

    /** Bluetooth on and BLUETOOTH_CONNECT granted, with no paired device. */
    static BluetoothAdapter bluetooth() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        return adapter;
    }

    /** Pairs a Bluetooth receipt printer; what is sent to it can be read from the returned stream. */
    static PipedInputStream pairPrinter(String name) throws IOException {
        BluetoothAdapter adapter = bluetooth();
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(printer).setName(name);
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(0x0680); // major class imaging, minor printer
        // writeInt moved the position past the value; without rewinding, createFromParcel would
        // read beyond the written data.
        parcel.setDataPosition(0);
        shadowOf(printer).setBluetoothClass(BluetoothClass.CREATOR.createFromParcel(parcel));
        parcel.recycle();
        // A singleton set makes this printer the only bonded device.
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        // The pipe buffer is 1 << 16 = 65,536 bytes; once that many unread bytes are queued, a
        // writer blocks until the test reads.
        PipedInputStream sink = new PipedInputStream(1 << 16);
        ((ShadowBluetoothSocket) Shadow.extract(socket)).setOutputStream(new PipedOutputStream(sink));
        return sink;
    }
}
