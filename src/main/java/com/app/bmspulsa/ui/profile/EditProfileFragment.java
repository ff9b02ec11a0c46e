/*
 * Loads the stored name and address into two text fields and sends the edited values to the server
 * with the session's bearer token. On success, the server's values go into the session and the
 * header title; otherwise a toast is shown. The session and both fields are set in onViewCreated,
 * and onSaveClicked reads all three, so it must only run after the view exists.
 */
package com.app.bmspulsa.ui.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.app.bmspulsa.R;
import com.app.bmspulsa.base.BaseActivity;
import com.app.bmspulsa.base.BaseFragment;
import com.app.bmspulsa.network.ApiClient;
import com.app.bmspulsa.network.UpdateProfileRequest;
import com.app.bmspulsa.network.UpdateProfileResponse;
import com.app.bmspulsa.network.UserProfileData;
import com.app.bmspulsa.ui.mutasi.MutasiClickRouter;
import com.app.bmspulsa.util.SessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Edits the name and address; the saved profile goes to the session and the header title.
 */
public final class EditProfileFragment extends BaseFragment {

    private SessionManager session;

    private EditText etName;

    private EditText etAddress;

    public EditProfileFragment() {
        super(null, 2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_profile, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The session is created here rather than in the constructor because requireContext() only
        // works once the fragment is attached.
        session = new SessionManager(requireContext());
        etName = view.findViewById(R.id.etEditName);
        etAddress = view.findViewById(R.id.etEditAddress);
        // The fields start from the session's copy of the profile, so an unchanged save resends
        // the stored values.
        etName.setText(session.name());
        etAddress.setText(session.address());
        view.findViewById(R.id.btnSaveProfile).setOnClickListener(new MutasiClickRouter(3, this));
    }

    /**
     * Sends the name and address as typed; the server answers an empty name.
     */
    public static final void onSaveClicked(EditProfileFragment fragment, View view) {
        String name = fragment.etName.getText().toString().trim();
        String address = fragment.etAddress.getText().toString().trim();
        // The button stays disabled until either callback runs, so repeated taps cannot queue
        // several requests. Both callbacks re-enable it before the isAdded check, even when
        // nothing else is done.
        view.setEnabled(false);
        String token = "Bearer " + fragment.session.token();
        ApiClient.create(fragment.requireContext()).updateProfile(token, new UpdateProfileRequest(name, address))
                .enqueue(new Callback<UpdateProfileResponse>() {
                    @Override
                    public void onResponse(Call<UpdateProfileResponse> call, Response<UpdateProfileResponse> response) {
                        view.setEnabled(true);
                        // The reply can arrive after the user has left the screen. Stopping here
                        // keeps requireContext() and requireActivity() below from throwing on a
                        // detached fragment.
                        if (!fragment.isAdded()) {
                            return;
                        }
                        UpdateProfileResponse body = response.body();
                        if (response.isSuccessful() && body != null && body.getSuccess()) {
                            UserProfileData data = body.getData();
                            // The phone is not edited here, so it comes from the reply if present,
                            // otherwise from the session. If both are null, it becomes "" at the
                            // updateProfile call.
                            String phone = data != null && data.getPhone() != null ? data.getPhone() : fragment.session.phone();
                            // With data present, the server's name is used even if it differs from
                            // what was typed. Without data, the trimmed typed name is kept.
                            String savedName = data != null ? data.getName() : name;
                            String savedAddress = data != null && data.getAddress() != null ? data.getAddress() : address;
                            fragment.session.updateProfile(savedName, phone != null ? phone : "", savedAddress, null);
                            ((BaseActivity) fragment.requireActivity()).setHeaderTitle(savedName);
                            Toast.makeText(fragment.requireContext(), body.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            // A failed reply with a body shows the server's message; a reply with
                            // no body shows the fixed text.
                            Toast.makeText(fragment.requireContext(), body != null ? body.getMessage() : "Gagal menyimpan profil", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateProfileResponse> call, Throwable t) {
                        // This path covers network errors and other transport failures, not
                        // server-side rejections.
                        view.setEnabled(true);
                        if (fragment.isAdded()) {
                            Toast.makeText(fragment.requireContext(), "Gagal koneksi server", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
