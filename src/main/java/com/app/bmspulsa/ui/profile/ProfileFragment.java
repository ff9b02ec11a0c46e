/*
 * Shows the profile stored in the session and offers photo upload, PIN change, profile and data
 * editing, and logout. Two result launchers are registered in onCreate: the image picker feeds
 * onPhotoPicked, which reads the file with imagePart and uploads it, and the PIN setup result
 * feeds onPinSetupResult. The session and photo view are set in onViewCreated, and the upload
 * callback reuses both through loadPhoto. Logout is confirmed in a dialog, then run on the IO
 * dispatcher in the fragment's lifecycle scope.
 */
package com.app.bmspulsa.ui.profile;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;

import com.app.bmspulsa.R;
import com.app.bmspulsa.base.BaseActivity;
import com.app.bmspulsa.base.BaseFragment;
import com.app.bmspulsa.network.ApiClient;
import com.app.bmspulsa.network.UpdatePhotoResponse;
import com.app.bmspulsa.ui.product.FragmentDialogClickListener;
import com.app.bmspulsa.util.AppPinLock;
import com.app.bmspulsa.util.LogoutManager;
import com.app.bmspulsa.util.SessionManager;
import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the signed-in user's data from the session; changes the photo, the PIN, and logs out.
 */
public final class ProfileFragment extends BaseFragment {

    private SessionManager session;

    private ImageView imgPhoto;

    private ActivityResultLauncher<String> photoPicker;

    private ActivityResultLauncher<Intent> pinSetupLauncher;

    public ProfileFragment() {
        super(null, 2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Launchers must be registered before the fragment reaches STARTED, so this happens in
        // onCreate rather than when a button is tapped.
        photoPicker = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> onPhotoPicked(this, uri));
        pinSetupLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onPinSetupResult(this, result));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This field is read later by loadPhoto, onPhotoPicked and its callback, so it has to be
        // set before any of those run.
        session = new SessionManager(requireContext());
        imgPhoto = view.findViewById(R.id.imgProfilePhoto);
        ((TextView) view.findViewById(R.id.tvProfileName)).setText(session.name());
        ((TextView) view.findViewById(R.id.tvProfileEmail)).setText(session.email());
        ((TextView) view.findViewById(R.id.tvProfilePhone)).setText(session.phone());
        ((TextView) view.findViewById(R.id.tvProfileAddress)).setText(session.address());
        ((TextView) view.findViewById(R.id.tvProfileJoinDate)).setText(session.createdAt());
        // The photo is loaded from the picture URL stored in the session, not fetched from the
        // server.
        loadPhoto();
        view.findViewById(R.id.btnChangePhoto).setOnClickListener(new ProfileClickListener(this, 2));
        resetChangePinOutlet(view);
        resetLogoutOutlet(view);
        view.findViewById(R.id.btnEditProfile).setOnClickListener(
                v -> NavHostFragment.findNavController(this).navigate(R.id.editProfileFragment));
        view.findViewById(R.id.btnChangeData).setOnClickListener(
                v -> NavHostFragment.findNavController(this).navigate(R.id.changeDataFragment));
    }

    private final void loadPhoto() {
        // The bundled profile drawable is shown while loading and also when the load fails, so the
        // view never stays blank.
        Glide.with(this).load(session.picture())
                .placeholder(R.drawable.profile_photo)
                .error(R.drawable.profile_photo)
                .into(imgPhoto);
    }

    private final void resetChangePinOutlet(View view) {
        view.findViewById(R.id.btnChangePin).setOnClickListener(new ProfileClickListener(this, 0));
    }

    private final void resetLogoutOutlet(View view) {
        view.findViewById(R.id.btnProfileLogout).setOnClickListener(new ProfileClickListener(this, 1));
    }

    public static final void onViewCreated$lambda$0(ProfileFragment fragment, View view) {
        fragment.photoPicker.launch("image/*");
    }

    public static final void resetChangePinOutlet$lambda$43(ProfileFragment fragment, View view) {
        // Passing the fragment's launcher makes the setup screen's result come back to
        // onPinSetupResult.
        AppPinLock.INSTANCE.showSetup((AppCompatActivity) fragment.requireActivity(), fragment.pinSetupLauncher);
    }

    private static final void onPinSetupResult(ProfileFragment fragment, ActivityResult result) {
        // The result can arrive while the fragment is detached, so getContext() is checked instead
        // of calling requireContext().
        if (result.getResultCode() == Activity.RESULT_OK && fragment.getContext() != null) {
            Toast.makeText(fragment.getContext(), "PIN berhasil diubah", Toast.LENGTH_SHORT).show();
        }
    }

    public static final void resetLogoutOutlet$lambda$47(ProfileFragment fragment, View view) {
        // Only "Ya" continues, via FragmentDialogClickListener with selector 1. "Batal" has no
        // listener and just closes the dialog.
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle("Logout")
                .setMessage("Apakah Anda yakin ingin keluar?")
                .setPositiveButton("Ya", new FragmentDialogClickListener(fragment, 1))
                .setNegativeButton("Batal", null)
                .show();
    }

    public static final void onConfirmClick(ProfileFragment fragment, DialogInterface dialogInterface, int which) {
        // The application context is captured so the logout work does not hold on to the
        // fragment's activity.
        Context context = fragment.requireContext().getApplicationContext();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> LogoutManager.INSTANCE.logout(context, continuation));
    }

    /**
     * Uploads the picked image as the "photo" part; the picture the server returns goes to the
     * session, this screen and the header.
     */
    private static final void onPhotoPicked(ProfileFragment fragment, Uri uri) {
        // A null uri means the user closed the picker without choosing.
        if (uri == null) {
            return;
        }
        MultipartBody.Part part;
        try {
            // The whole file is read into memory on the calling thread before any request is
            // built.
            part = imagePart(fragment.requireContext(), "photo", uri);
        } catch (IOException e) {
            Toast.makeText(fragment.requireContext(), "Gagal membaca gambar", Toast.LENGTH_SHORT).show();
            return;
        }
        String token = "Bearer " + fragment.session.token();
        // The token is the session token with a "Bearer " prefix, the same form used by the other
        // requests here.
        ApiClient.create(fragment.requireContext()).updateProfilePhoto(token, part).enqueue(new Callback<UpdatePhotoResponse>() {
            @Override
            public void onResponse(Call<UpdatePhotoResponse> call, Response<UpdatePhotoResponse> response) {
                UpdatePhotoResponse body = response.body();
                // The fragment may have been removed while the upload ran; requireContext() below
                // would then throw.
                if (!fragment.isAdded()) {
                    return;
                }
                // A picture is saved only when the HTTP call succeeded, the body parsed, the
                // success flag is set and data is present.
                if (response.isSuccessful() && body != null && body.getSuccess() && body.getData() != null) {
                    // The picture is saved before loadPhoto because loadPhoto reads it back from
                    // the session.
                    fragment.session.savePicture(body.getData().getPicture());
                    fragment.loadPhoto();
                    ((BaseActivity) fragment.requireActivity()).refreshProfileImage();
                    Toast.makeText(fragment.requireContext(), body.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(fragment.requireContext(), body != null ? body.getMessage() : "Gagal mengubah foto", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UpdatePhotoResponse> call, Throwable t) {
                if (fragment.isAdded()) {
                    Toast.makeText(fragment.requireContext(), "Gagal koneksi server", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Reads the whole image behind uri into a multipart file part named name.
     */
    static final MultipartBody.Part imagePart(Context context, String name, Uri uri) throws IOException {
        // The content resolver's MIME type is used when known; a null type falls back to
        // "image/jpeg" below.
        String type = context.getContentResolver().getType(uri);
        // Try-with-resources closes the stream on both normal return and exception.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                // A provider that gives no stream is reported as an IOException, which makes
                // onPhotoPicked show the read-failure toast.
                throw new IOException("no stream: " + uri);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies the stream in 8 KiB chunks until read returns -1, so files of any size are
            // fully buffered.
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
            byte[] bytes = out.toByteArray();
            RequestBody body = RequestBody.create(bytes, MediaType.parse(type != null ? type : "image/jpeg"));
            // The filename is the part name plus ".jpg" whatever the real type; for example,
            // "photo" gives "photo.jpg".
            return MultipartBody.Part.createFormData(name, name + ".jpg", body);
        }
    }
}
