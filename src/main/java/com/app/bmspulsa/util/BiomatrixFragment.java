/*
 * Gates the camera behind a fixed chain of checks and shows the captured preview on screen.
 * runChecks goes through the checks in order and stops at the first one that fails, either by
 * opening a dialog or by launching a permission request. Both permission callbacks call runChecks
 * again when the permission is granted, so each grant restarts the chain from the location-enabled
 * test. The three launchers are created in onCreate and the two views are bound in onViewCreated,
 * and onPicture writes to those views.
 */
package com.app.bmspulsa.util;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.navigation.fragment.NavHostFragment;

import com.app.bmspulsa.MainActivity;
import com.app.bmspulsa.R;
import com.app.bmspulsa.base.BaseFragment;

/**
 * Photo verification, reached from the settings menu. Before the camera opens: location must be on,
 * the last known location must not come from a mock provider, and the camera permission must be
 * granted. The photo taken is shown on this screen only.
 */
public final class BiomatrixFragment extends BaseFragment {

    /**
     * Its callback is set in onCreate: a grant reruns runChecks, and a denial shows a short toast
     * and ends the attempt.
     */
    private ActivityResultLauncher<String> locationPermission;

    /**
     * A denial here opens showCameraPermissionDialog rather than a toast.
     */
    private ActivityResultLauncher<String> cameraPermission;

    /**
     * Launched with null input; the contract hands back a small Bitmap, or null when the camera is
     * closed without a photo.
     */
    private ActivityResultLauncher<Void> takePicture;

    private ImageView imgBiomatrix;

    private TextView tvBiomatrixStatus;

    public BiomatrixFragment() {
        super("Biomatrix", 2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // registerForActivityResult must be called before the fragment reaches STARTED, so all
        // three launchers are made here and not inside a click handler.
        locationPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (granted) {
                runChecks();
            } else {
                Toast.makeText(requireContext(), "Izin lokasi diperlukan", Toast.LENGTH_SHORT).show();
            }
        });
        cameraPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (granted) {
                runChecks();
            } else {
                showCameraPermissionDialog();
            }
        });
        takePicture = registerForActivityResult(new ActivityResultContracts.TakePicturePreview(), this::onPicture);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_biomatrix, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imgBiomatrix = view.findViewById(R.id.imgBiomatrix);
        tvBiomatrixStatus = view.findViewById(R.id.tvBiomatrixStatus);
        // The host is assumed to be MainActivity; any other host throws ClassCastException here.
        MainActivity activity = (MainActivity) requireActivity();
        view.findViewById(R.id.btnBiomatrixStart).setOnClickListener(new BiomatrixClickListener(this, activity, 1));
        view.findViewById(R.id.btnBiomatrixBack).setOnClickListener(new BiomatrixClickListener(this, activity, 0));
    }

    /**
     * Restarts the whole check chain from the location-enabled test.
     */
    public static final void onViewCreated$lambda$1(BiomatrixFragment fragment, MainActivity activity, View view) {
        fragment.runChecks();
    }

    /**
     * Leaves the screen by popping this fragment off the navigation back stack.
     */
    public static final void onViewCreated$lambda$3(BiomatrixFragment fragment, MainActivity activity, View view) {
        NavHostFragment.findNavController(fragment).popBackStack();
    }

    /**
     * Order matters: fine-location permission is confirmed before getLastKnownLocation is called,
     * and the camera opens only after the mock test. Example: location on, permission granted, no
     * cached fix from either provider; location stays null, the mock test is passed over, and the
     * chain moves on to the camera permission.
     */
    private final void runChecks() {
        Context context = requireContext();
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // With location switched off system-wide the chain stops at the dialog, and it only starts
        // again when runChecks is called again.
        if (!LocationManagerCompat.isLocationEnabled(locationManager)) {
            showLocationOffDialog();
            return;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Returns at once; the grant callback reruns runChecks, so the location test is
            // repeated as well.
            locationPermission.launch(Manifest.permission.ACCESS_FINE_LOCATION);
            return;
        }
        // Only cached fixes are read, GPS first and the network fix as fallback; no new location
        // is requested.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        // A null location passes this test, because with no cached fix there is nothing to check.
        if (location != null && location.isFromMockProvider()) {
            showFakeGpsDialog();
            return;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            cameraPermission.launch(Manifest.permission.CAMERA);
            return;
        }
        takePicture.launch(null);
    }

    /**
     * A null bitmap leaves both the image and the status text unchanged.
     */
    private final void onPicture(Bitmap bitmap) {
        if (bitmap != null) {
            imgBiomatrix.setImageBitmap(bitmap);
            tvBiomatrixStatus.setText("Foto verifikasi diambil");
        }
    }

    /**
     * setCancelable(false) blocks Back and taps outside, so one of the two buttons must be chosen.
     */
    private final void showLocationOffDialog() {
        new AlertDialog.Builder(requireContext())
                .setTitle("Lokasi Tidak Aktif")
                .setMessage("Aktifkan lokasi (GPS) untuk melanjutkan verifikasi.")
                .setPositiveButton("Aktifkan", new BiomatrixDialogListener(this, 1))
                .setNegativeButton("Batal", new BiomatrixDialogListener(this, 0))
                .setCancelable(false)
                .show();
    }

    /**
     * Opens the system location settings; coming back does not rerun the checks.
     */
    public static final void showLocationOffDialog$lambda$8$lambda$4(BiomatrixFragment fragment, DialogInterface dialogInterface, int which) {
        fragment.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    public static final void showLocationOffDialog$lambda$8$lambda$5(BiomatrixFragment fragment, DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    /**
     * Only an OK button and not cancelable.
     */
    private final void showFakeGpsDialog() {
        new AlertDialog.Builder(requireContext())
                .setTitle("Fake GPS Terdeteksi")
                .setMessage("Matikan aplikasi lokasi palsu (fake GPS) untuk melanjutkan.")
                .setPositiveButton("OK", new BiomatrixDialogListener(this, 2))
                .setCancelable(false)
                .show();
    }

    /**
     * Dismisses first, then pops the screen, so a mock location ends the verification instead of
     * allowing a retry here.
     */
    public static final void showFakeGpsDialog$lambda$13(BiomatrixFragment fragment, DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        NavHostFragment.findNavController(fragment).popBackStack();
    }

    /**
     * Batal passes a null listener, so AlertDialog just closes the dialog on that tap.
     */
    private final void showCameraPermissionDialog() {
        new AlertDialog.Builder(requireContext())
                .setTitle("Izin Kamera")
                .setMessage("Izin kamera diperlukan untuk verifikasi. Buka pengaturan aplikasi untuk mengizinkan.")
                .setPositiveButton("Buka Pengaturan", new BiomatrixDialogListener(this, 3))
                .setNegativeButton("Batal", null)
                .show();
    }

    /**
     * A package URI for this app opens its own details page, where the camera permission can be
     * switched on; nothing reruns on return.
     */
    public static final void showCameraPermissionDialog$lambda$19(BiomatrixFragment fragment, DialogInterface dialogInterface, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", fragment.requireContext().getPackageName(), null));
        fragment.startActivity(intent);
    }
}
