/*
 * Runs a two-step deposit against the API. The first button parses the form into a DepositRequest
 * with a fresh transaction id and calls createDeposit; a successful reply stores depositId and
 * enables proof picking. Picking an image through pickProof stores proofUri and enables
 * confirmation only when a deposit exists. Confirmation reads the image bytes and posts them with
 * the deposit id and transaction id to confirmDeposit. On success it forces balance and movement
 * syncs in the session and resets the deposit state.
 */
package com.app.bmspulsa.ui.deposit;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.app.bmspulsa.R;
import com.app.bmspulsa.base.BaseFragment;
import com.app.bmspulsa.network.ApiClient;
import com.app.bmspulsa.ui.deposit.model.ApiDepositResponse;
import com.app.bmspulsa.ui.deposit.model.DepositRequest;
import com.app.bmspulsa.ui.deposit.model.DepositResponse;
import com.app.bmspulsa.util.SessionManager;
import com.app.bmspulsa.util.UiHelper;

import org.json.JSONObject;

import java.io.InputStream;

import kotlin.io.ByteStreamsKt;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Deposit ("send money" tab): the amount, method and destination account make a deposit
 * (createDeposit); the picked transfer proof then confirms it (confirmDeposit, multipart).
 */
public final class SendMoneyFragment extends BaseFragment {

    private EditText etJumlah;
    private EditText etMetode;
    private EditText etBankTujuan;
    private EditText etNomorRekening;
    private EditText etNote;
    private TextView tvDepositInfo;
    private TextView tvBukti;
    private Button btnPilihBukti;
    private Button btnKonfirmasi;

    /** The deposit made by createDeposit and not yet confirmed. */
    private Integer depositId;
    /**
     * Generated on each create tap before the request is sent; confirm sends the value from the
     * latest tap.
     */
    private String trxId;
    /**
     * Content URI of the picked proof. It is null until a pick succeeds and becomes null again
     * after a confirmed deposit.
     */
    private Uri proofUri;

    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the fragment is created. The callback receives null when the picker is cancelled.
     */
    private final ActivityResultLauncher<String> pickProof = registerForActivityResult(
            new ActivityResultContracts.GetContent(), uri -> onProofPicked(uri));

    public SendMoneyFragment() {
        super("Deposit Saldo", 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_send_money, container, false);
        this.etJumlah = view.findViewById(R.id.etJumlah);
        this.etMetode = view.findViewById(R.id.etMetode);
        this.etBankTujuan = view.findViewById(R.id.etBankTujuan);
        this.etNomorRekening = view.findViewById(R.id.etNomorRekening);
        this.etNote = view.findViewById(R.id.etNote);
        this.tvDepositInfo = view.findViewById(R.id.tvDepositInfo);
        this.tvBukti = view.findViewById(R.id.tvBukti);
        this.btnPilihBukti = view.findViewById(R.id.btnPilihBukti);
        this.btnKonfirmasi = view.findViewById(R.id.btnKonfirmasi);
        view.findViewById(R.id.btnBuatDeposit).setOnClickListener(new SendMoneyClickListener(this, 0));
        this.btnPilihBukti.setOnClickListener(new SendMoneyClickListener(this, 1));
        this.btnKonfirmasi.setOnClickListener(new SendMoneyClickListener(this, 2));
        return view;
    }

    /** "Buat Deposit": an amount that is not a number is sent as 0; the server refuses it. */
    public static void onCreateView$lambda$0(SendMoneyFragment fragment, View view) {
        // Example: " 50000 " trims to 50000, while "50.000", empty text or a value past
        // Integer.MAX_VALUE all become 0.
        int jumlah;
        try {
            jumlah = Integer.parseInt(fragment.etJumlah.getText().toString().trim());
        } catch (NumberFormatException e) {
            jumlah = 0;
        }
        // For example, a tap when currentTimeMillis returns 1234 gives "DEP1234".
        fragment.trxId = "DEP" + System.currentTimeMillis();
        // The method is always sent trimmed, even when empty; bank, account number and note become
        // null when blank.
        DepositRequest request = new DepositRequest(jumlah, fragment.etMetode.getText().toString().trim(),
                textOrNull(fragment.etBankTujuan), textOrNull(fragment.etNomorRekening),
                textOrNull(fragment.etNote), fragment.trxId);
        // Disabling the button until a callback runs keeps a second tap from sending another
        // create request.
        view.setEnabled(false);
        ApiClient.create(fragment.requireContext()).createDeposit(fragment.bearer(), request)
                .enqueue(new Callback<DepositResponse>() {
                    @Override
                    public void onResponse(Call<DepositResponse> call, Response<DepositResponse> response) {
                        // Re-enabled first, so every outcome leaves the button usable.
                        view.setEnabled(true);
                        // The reply can arrive after the view is destroyed; the view fields would
                        // then belong to a dead layout, so nothing else is touched.
                        if (fragment.getView() == null) {
                            return;
                        }
                        DepositResponse body = response.body();
                        if (!response.isSuccessful() || body == null) {
                            UiHelper.showMessage(fragment, errorMessage(response), true);
                            return;
                        }
                        // Confirm later needs this depositId. The confirm button is not enabled
                        // here but in onProofPicked.
                        fragment.depositId = body.getId();
                        fragment.tvDepositInfo.setText(body.getMessage());
                        fragment.btnPilihBukti.setEnabled(true);
                        UiHelper.showMessage(fragment, body.getMessage(), false);
                    }

                    @Override
                    public void onFailure(Call<DepositResponse> call, Throwable t) {
                        view.setEnabled(true);
                        UiHelper.showMessage(fragment, "Koneksi gagal: " + t.getMessage(), true);
                    }
                });
    }

    /** "Pilih Bukti Transfer": an image from the device. */
    public static void onCreateView$lambda$4(SendMoneyFragment fragment, View view) {
        fragment.pickProof.launch("image/*");
    }

    /** "Konfirmasi Deposit": the deposit id, its transaction id and the proof image. */
    public static void onCreateView$lambda$31(SendMoneyFragment fragment, View view) {
        // Both a created deposit and a picked proof are required; otherwise only the
        // deposit_proof_required message is shown.
        if (fragment.depositId == null || fragment.proofUri == null) {
            UiHelper.showMessage(fragment, fragment.getString(R.string.deposit_proof_required), true);
            return;
        }
        byte[] image;
        // The resolver's MIME type labels the part; when it is unknown, the part is labelled
        // image/jpeg.
        String type = fragment.requireContext().getContentResolver().getType(fragment.proofUri);
        // The whole image is read into memory. Any exception while opening or reading it stops the
        // confirmation with a message.
        try (InputStream in = fragment.requireContext().getContentResolver().openInputStream(fragment.proofUri)) {
            image = ByteStreamsKt.readBytes(in);
        } catch (Exception e) {
            UiHelper.showMessage(fragment, "Gagal membaca bukti: " + e.getMessage(), true);
            return;
        }
        RequestBody proof = RequestBody.create(image, MediaType.parse(type != null ? type : "image/jpeg"));
        // The file name always ends in .jpg whatever the real type; e.g. deposit 42 gives
        // "bukti_42.jpg".
        MultipartBody.Part part = MultipartBody.Part.createFormData("payment_proof",
                "bukti_" + fragment.depositId + ".jpg", proof);
        // The clicked button is disabled while the upload runs and re-enabled only on failure.
        view.setEnabled(false);
        ApiClient.create(fragment.requireContext()).confirmDeposit(fragment.bearer(), fragment.depositId,
                        RequestBody.create(fragment.trxId, MediaType.parse("text/plain")), part)
                .enqueue(new Callback<ApiDepositResponse>() {
                    @Override
                    public void onResponse(Call<ApiDepositResponse> call, Response<ApiDepositResponse> response) {
                        if (fragment.getView() == null) {
                            return;
                        }
                        ApiDepositResponse body = response.body();
                        if (!response.isSuccessful() || body == null) {
                            view.setEnabled(true);
                            UiHelper.showMessage(fragment, errorMessage(response), true);
                            return;
                        }
                        // After success the session is told to force the next balance and movement
                        // syncs. The deposit id, proof and amount are then cleared, so a new
                        // createDeposit is needed before another confirm.
                        SessionManager session = new SessionManager(fragment.requireContext());
                        session.forceSyncBalance();
                        session.forceSyncMutasi();
                        fragment.depositId = null;
                        fragment.proofUri = null;
                        fragment.etJumlah.setText("");
                        fragment.tvBukti.setText("");
                        fragment.btnPilihBukti.setEnabled(false);
                        fragment.tvDepositInfo.setText(body.getMessage());
                        UiHelper.showMessage(fragment, body.getMessage(), false);
                    }

                    @Override
                    public void onFailure(Call<ApiDepositResponse> call, Throwable t) {
                        view.setEnabled(true);
                        UiHelper.showMessage(fragment, "Koneksi gagal: " + t.getMessage(), true);
                    }
                });
    }

    /**
     * uri is null when the picker is cancelled, and the view can be gone when the result arrives;
     * either case leaves the previous proof in place.
     */
    private void onProofPicked(Uri uri) {
        if (uri == null || getView() == null) {
            return;
        }
        this.proofUri = uri;
        // Only the URI's last path segment is shown as the proof label.
        this.tvBukti.setText(uri.getLastPathSegment());
        this.btnKonfirmasi.setEnabled(this.depositId != null);
    }

    private String bearer() {
        // The token is read from the session on every call.
        return "Bearer " + new SessionManager(requireContext()).token();
    }

    private static String textOrNull(EditText editText) {
        String text = editText.getText().toString().trim();
        // Blank or whitespace-only input becomes null.
        return text.isEmpty() ? null : text;
    }

    /** The "message" of a JSON error body, else the HTTP code. */
    private static String errorMessage(Response<?> response) {
        // errorBody() can be null, and the body may not be JSON or may lack "message". Each such
        // case falls back; e.g. a 500 with an HTML page gives "Server error (500)".
        try {
            return new JSONObject(response.errorBody().string()).getString("message");
        } catch (Exception e) {
            return "Server error (" + response.code() + ")";
        }
    }
}
