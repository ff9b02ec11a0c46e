/*
 * Collects new contact details and two card images, then posts them as one multipart request. Two
 * GetContent launchers are registered in onCreate, before the view exists. Each picked Uri is
 * stored and previewed with Glide, and the submit handler refuses to send until both are set.
 * ProfileFragment.imagePart turns each image into a part, and the clicked view stays disabled
 * until a reply or failure arrives.
 */
package com.app.bmspulsa.ui.profile;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.app.bmspulsa.R;
import com.app.bmspulsa.base.BaseFragment;
import com.app.bmspulsa.network.ApiClient;
import com.app.bmspulsa.network.BaseResponse;
import com.app.bmspulsa.util.SessionManager;
import com.bumptech.glide.Glide;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Request to change phone and email, sent with the ID card (part "photo") and the card back
 * (part "supporting_doc"); an admin applies it later.
 */
public final class ChangeDataFragment extends BaseFragment {

    private EditText etNewPhone;

    private EditText etNewEmail;

    private ImageView imgCard;

    private ImageView imgCardBack;

    /**
     * Null until an image is chosen. A cancelled pick keeps the previous choice.
     */
    private Uri cardUri;

    private Uri cardBackUri;

    /**
     * Both launchers are created in onCreate so that they exist before any click can launch them.
     */
    private ActivityResultLauncher<String> cardPicker;

    private ActivityResultLauncher<String> cardBackPicker;

    public ChangeDataFragment() {
        super("Ubah Data", 2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering before the fragment is started, as onCreate does, meets the Activity Result
        // API's timing rule.
        cardPicker = registerForActivityResult(new ActivityResultContracts.GetContent(), new ChangeDataUriCallback(this, 1));
        cardBackPicker = registerForActivityResult(new ActivityResultContracts.GetContent(), new ChangeDataUriCallback(this, 0));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_change_data, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etNewPhone = view.findViewById(R.id.etNewPhone);
        etNewEmail = view.findViewById(R.id.etNewEmail);
        imgCard = view.findViewById(R.id.imgCard);
        imgCardBack = view.findViewById(R.id.imgCardBack);
        resetInstallCardPicker(view);
        resetInstallCardBackPicker(view);
        view.findViewById(R.id.btnSubmitChange).setOnClickListener(new ChangeDataClickListener(this, 2));
    }

    private final void resetInstallCardPicker(View view) {
        view.findViewById(R.id.btnPickCard).setOnClickListener(new ChangeDataClickListener(this, 1));
    }

    private final void resetInstallCardBackPicker(View view) {
        view.findViewById(R.id.btnPickCardBack).setOnClickListener(new ChangeDataClickListener(this, 0));
    }

    public static final void resetInstallCardPicker$lambda$36(ChangeDataFragment fragment, View view) {
        fragment.cardPicker.launch("image/*");
    }

    public static final void resetInstallCardBackPicker$lambda$48(ChangeDataFragment fragment, View view) {
        fragment.cardBackPicker.launch("image/*");
    }

    public static final void onCardImagePicked(ChangeDataFragment fragment, Uri uri) {
        // A null Uri means the pick was cancelled; the earlier image and preview stay as they
        // were.
        if (uri != null) {
            fragment.cardUri = uri;
            // Glide.with(fragment) ties the load to the fragment's lifecycle, so it is cleared
            // along with the fragment.
            Glide.with(fragment).load(uri).into(fragment.imgCard);
        }
    }

    public static final void onCardBackImagePicked(ChangeDataFragment fragment, Uri uri) {
        if (uri != null) {
            fragment.cardBackUri = uri;
            Glide.with(fragment).load(uri).into(fragment.imgCardBack);
        }
    }

    /**
     * Both photos are required; a missing one is refused here and nothing is sent. Both text parts
     * are sent, empty for a value that does not change.
     */
    public static final void onViewCreated$lambda$1(ChangeDataFragment fragment, View view) {
        // Trimmed, so input made only of whitespace is sent as an empty value.
        String phone = fragment.etNewPhone.getText().toString().trim();
        String email = fragment.etNewEmail.getText().toString().trim();
        if (fragment.cardUri == null || fragment.cardBackUri == null) {
            fragment.toast("Foto KTP depan dan belakang wajib diunggah");
            return;
        }
        MultipartBody.Part photo;
        MultipartBody.Part supportingDoc;
        // Both parts are built before anything is sent. A read failure on either image stops the
        // submit and shows a message instead.
        try {
            photo = ProfileFragment.imagePart(fragment.requireContext(), "photo", fragment.cardUri);
            supportingDoc = ProfileFragment.imagePart(fragment.requireContext(), "supporting_doc", fragment.cardBackUri);
        } catch (IOException e) {
            fragment.toast("Gagal membaca gambar");
            return;
        }
        MediaType text = MediaType.parse("text/plain");
        // The token is read from the session at submit time, not when the screen opens.
        String token = "Bearer " + new SessionManager(fragment.requireContext()).token();
        // Disabling the clicked view blocks a second submit while this request is in flight.
        view.setEnabled(false);
        ApiClient.create(fragment.requireContext())
                .submitChangeRequest(token, RequestBody.create(phone, text), RequestBody.create(email, text), photo, supportingDoc)
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        // Re-enabled before the isAdded check, so the view is restored whether or
                        // not the fragment is still attached.
                        view.setEnabled(true);
                        BaseResponse body = response.body();
                        if (fragment.isAdded()) {
                            // Retrofit gives no body for a non-2xx reply, so the fixed text shows
                            // then. Otherwise the server's message is shown, whatever outcome it
                            // reports.
                            fragment.toast(body != null ? body.getMessage() : "Gagal mengirim permintaan");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        view.setEnabled(true);
                        if (fragment.isAdded()) {
                            fragment.toast("Gagal koneksi server");
                        }
                    }
                });
    }

    /**
     * Uses requireContext, which is why the async callbacks check isAdded before calling it.
     */
    private final void toast(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }
}
