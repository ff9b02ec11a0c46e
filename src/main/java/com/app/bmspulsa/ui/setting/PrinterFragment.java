/*
 * Ties the printer status label to the shared PrinterManager while this view exists, and offers
 * two actions: choose a paired Bluetooth printer, or reconnect to the one saved in the
 * "printer_prefs" preferences. Choosing a printer first asks for the Bluetooth connect permission
 * on API 31 and above. The label is handed to PrinterManager in onViewCreated and taken back in
 * onDestroyView.
 */
package com.app.bmspulsa.ui.setting;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.app.bmspulsa.R;
import com.app.bmspulsa.base.BaseActivity;
import com.app.bmspulsa.base.BaseFragment;
import com.app.bmspulsa.printer.PrinterManager;
import com.app.bmspulsa.util.UiHelper;

/**
 * Printer settings: the receipt printer's status (PrinterManager.statusTextView), the chooser of
 * paired Bluetooth printers (the choice is saved) and a reconnect to the saved printer.
 */
public final class PrinterFragment extends BaseFragment {

    private TextView tvPrinterStatus;

    /**
     * Registered as a field initializer, so it exists before the fragment is created, as the
     * result API requires. Granted opens the chooser; a refusal shows an error message.
     */
    private final ActivityResultLauncher<String> requestBluetooth = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), granted -> {
                if (granted) {
                    ((BaseActivity) requireActivity()).showPrinterChooser();
                } else {
                    UiHelper.showMessage(this, "Izin Bluetooth ditolak", true);
                }
            });

    public PrinterFragment() {
        super("Printer", 2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_printer, container, false);
        this.tvPrinterStatus = view.findViewById(R.id.tvPrinterStatus);
        view.findViewById(R.id.btnPilihPrinter).setOnClickListener(new PrinterClickListener(this, 0));
        view.findViewById(R.id.btnHubungkan).setOnClickListener(new PrinterClickListener(this, 1));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PrinterManager printerManager = PrinterManager.INSTANCE;
        // PrinterManager is a single shared instance, so it writes status updates straight into
        // this fragment's label.
        printerManager.setStatusTextView(this.tvPrinterStatus);
        String saved = requireContext().getSharedPreferences("printer_prefs", Context.MODE_PRIVATE)
                .getString("printer_name", null);
        // The status shows as connected when the manager reports a connected printer or a printer
        // name is saved; the saved name, possibly null, is what gets passed.
        if (printerManager.getConnectedPrinterName() != null || saved != null) {
            printerManager.setStatusConnected(saved);
        } else {
            this.tvPrinterStatus.setText("Offline \uD83D\uDD34");
        }
    }

    @Override
    public void onDestroyView() {
        // The label is cleared only if it is still this fragment's own, so a label set by a newer
        // view is left in place.
        if (PrinterManager.INSTANCE.getStatusTextView() == this.tvPrinterStatus) {
            PrinterManager.INSTANCE.setStatusTextView(null);
        }
        super.onDestroyView();
    }

    /** "Pilih Printer": the paired-device chooser, after the Bluetooth permission (API 31+). */
    public static void onViewCreated$lambda$0(PrinterFragment fragment, View view) {
        // BLUETOOTH_CONNECT is a runtime permission only from API 31 (S). Older versions go
        // straight to the chooser.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(fragment.requireContext(),
                Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            // The permission result continues in requestBluetooth, so this click ends here.
            fragment.requestBluetooth.launch(Manifest.permission.BLUETOOTH_CONNECT);
            return;
        }
        ((BaseActivity) fragment.requireActivity()).showPrinterChooser();
    }

    /** "Hubungkan Ulang": the saved printer again. */
    public static void onViewCreated$lambda$1(PrinterFragment fragment, View view) {
        // Reconnecting needs the saved "printer_address", not the display name checked in
        // onViewCreated.
        if (fragment.requireContext().getSharedPreferences("printer_prefs", Context.MODE_PRIVATE)
                .getString("printer_address", null) == null) {
            UiHelper.showMessage(fragment, "Belum ada printer tersimpan", true);
            return;
        }
        PrinterManager.INSTANCE.connectSavedPrinter((AppCompatActivity) fragment.requireActivity(), null);
    }
}
