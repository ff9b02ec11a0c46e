/*
 * Drives a postpaid payment in two network steps. ProductPascaViewModel supplies the catalogue,
 * which is filtered by the brand picked in a dialog. Tapping a row sets selected and drops any
 * earlier bill. onCheckClick sends cekTagihan; on success the returned TagihanData is kept in bill
 * and Pay is enabled. onSubmitClick asks for confirmation, onConfirmClick detours through the PIN
 * screen when an app PIN exists, and bayarTagihan sends the payment built from the checked bill.
 * onPaid then records the sync state, enqueues both sync workers and opens the reports.
 */
package com.app.bmspulsa.ui.product;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.app.bmspulsa.R;
import com.app.bmspulsa.network.ApiClient;
import com.app.bmspulsa.network.ApiService;
import com.app.bmspulsa.ui.product.adapter.ProductPascaAdapter;
import com.app.bmspulsa.ui.product.model.DescData;
import com.app.bmspulsa.ui.product.model.DetailData;
import com.app.bmspulsa.ui.product.model.ProdukPascabayar;
import com.app.bmspulsa.ui.product.model.TagihanData;
import com.app.bmspulsa.ui.product.model.TransaksiPascaRequest;
import com.app.bmspulsa.ui.product.model.TransaksiPascabayarResponse;
import com.app.bmspulsa.util.PinLockActivity;
import com.app.bmspulsa.util.RupiahExtKt;
import com.app.bmspulsa.util.SessionManager;
import com.app.bmspulsa.util.UiHelper;
import com.app.bmspulsa.worker.SyncBalanceWorker;
import com.app.bmspulsa.worker.SyncMutasiWorker;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Postpaid bill payment: pick a product (brand via the options dialog, then a row), enter or pick
 * the customer number, check the bill (cektagihan), then pay it after a confirm and the PIN when
 * one is set (bayartagihan, same ref_id as the check).
 */
public final class ProductListPascaFragment extends Fragment {

    /**
     * Created in onViewCreated, so it is null before the view exists.
     */
    private ApiService apiService;
    private SessionManager session;
    private ProductPascaAdapter adapter;
    private EditText edtCustomer;
    private TextView tvSelectedProduct;
    private TextView tvBill;
    private Button btnOptions;
    private Button btnPay;

    /**
     * The full catalogue from the view model. It is the source for both the filtered rows and the
     * brand dialog, and it is replaced in place on every emission because the field is final.
     */
    private final List<ProdukPascabayar> products = new ArrayList<>();
    /**
     * An empty string means no filter. The value starts from the "brand" argument.
     */
    private String brand = "";
    /**
     * Null until a row is tapped, and reset to null whenever the brand changes. onCheckClick
     * refuses to run while it is null.
     */
    private ProdukPascabayar selected;
    /** The bill of the last successful check; cleared whenever the product or number changes. */
    private TagihanData bill;

    /**
     * All three launchers are registered as field initializers, during construction. The Activity
     * Result API requires registration before the fragment is created.
     */
    private final ActivityResultLauncher<Intent> pickContactLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ProductPascaResultCallback(this, 0));
    /**
     * PickContact returns the chosen contact's Uri, or null when the user cancels.
     */
    private final ActivityResultLauncher<Void> contactUriLauncher = registerForActivityResult(
            new ActivityResultContracts.PickContact(), new ProductPascaResultCallback(this, 1));
    private final ActivityResultLauncher<Intent> pinLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ProductPascaResultCallback(this, 2));

    public ProductListPascaFragment() {
        super(R.layout.fragment_product_list_pasca);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        apiService = ApiClient.create(requireContext());
        session = new SessionManager(requireContext());
        Bundle args = getArguments();
        // A missing arguments bundle and a missing "brand" key both leave the filter empty, which
        // shows every product.
        String argBrand = args != null ? args.getString("brand") : null;
        brand = argBrand != null ? argBrand : "";

        edtCustomer = view.findViewById(R.id.edtCustomer);
        tvSelectedProduct = view.findViewById(R.id.tvSelectedProduct);
        tvBill = view.findViewById(R.id.tvBill);
        btnOptions = view.findViewById(R.id.btnOptions);
        btnPay = view.findViewById(R.id.btnPay);

        RecyclerView recycler = view.findViewById(R.id.recyclerProductPasca);
        recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new ProductPascaAdapter(produk -> {
            selectProduct((ProdukPascabayar) produk);
            return Unit.INSTANCE;
        });
        recycler.setAdapter(adapter);

        view.findViewById(R.id.btnBack).setOnClickListener(new ProductPascaClickListener(this, 0));
        view.findViewById(R.id.btnContact).setOnClickListener(new ProductPascaClickListener(this, 1));
        btnOptions.setOnClickListener(new ProductPascaClickListener(this, 2));
        view.findViewById(R.id.btnCheck).setOnClickListener(new ProductPascaClickListener(this, 3));
        btnPay.setOnClickListener(new ProductPascaClickListener(this, 4));
        // setFilters replaces the whole filter array, so any filters declared in the layout no
        // longer apply to this field.
        edtCustomer.setFilters(new InputFilter[]{new ProductInputFilter(1)});
        edtCustomer.setOnTouchListener(new ProductTouchListener(1, this));

        // The application context is what the view model's cached LiveData ends up holding, so it
        // keeps no reference to this fragment's Activity.
        new ViewModelProvider(this).get(ProductPascaViewModel.class).products(requireContext().getApplicationContext())
                .observe(getViewLifecycleOwner(), list -> {
                    products.clear();
                    products.addAll(list);
                    showProducts();
                });
    }

    /** Rows of the chosen brand, or every postpaid product while no brand is chosen. */
    private final void showProducts() {
        List<ProdukPascabayar> shown = new ArrayList<>();
        for (ProdukPascabayar p : products) {
            // equalsIgnoreCase returns false for a null brand, so products without a brand appear
            // only while no brand is chosen. A chosen "PLN" matches a product brand of "pln".
            if (brand.isEmpty() || brand.equalsIgnoreCase(p.getBrand())) {
                shown.add(p);
            }
        }
        btnOptions.setText(brand.isEmpty() ? getString(R.string.pasca_choose_product) : brand);
        adapter.setData(shown);
        // Checks the whole catalogue, not the filtered rows. A "brand" argument that matches no
        // product therefore gives an empty list with no message.
        if (products.isEmpty()) {
            UiHelper.INSTANCE.showMessage(this, "Produk belum tersedia", true);
        }
    }

    private final void selectProduct(ProdukPascabayar produk) {
        selected = produk;
        tvSelectedProduct.setText(produk.getProductName());
        // Clearing here means Pay stays disabled until the new product has been checked.
        clearBill();
    }

    /**
     * The single way back to the unchecked state. onSubmitClick and bayarTagihan both stop while
     * bill is null.
     */
    private final void clearBill() {
        bill = null;
        tvBill.setText("");
        btnPay.setEnabled(false);
    }

    /**
     * Strips every non-digit, then turns a leading 62 into 0. For example, "+62 812-3456" becomes
     * the digits "628123456", which are written as "08123456". The result holds only digits, so
     * the field's digit filter accepts it.
     */
    private final void setCustomerNumber(String raw) {
        String digits = raw.replaceAll("[^0-9]", "");
        edtCustomer.setText(digits.startsWith("62") ? "0" + digits.substring(2) : digits);
        clearBill();
    }

    public static final void onBackClick(ProductListPascaFragment fragment, View view) {
        NavHostFragment.findNavController(fragment).navigateUp();
    }

    /**
     * Picking from the phone content URI makes the result Uri point at one phone row, so it can be
     * read without a selection.
     */
    public static final void onContactClick(ProductListPascaFragment fragment, View view) {
        fragment.pickContactLauncher.launch(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI));
    }

    /** The brands of the saved postpaid products, chosen in a list dialog. */
    public static final void onOptionsClick(ProductListPascaFragment fragment, View view) {
        // The LinkedHashSet drops duplicate brands while keeping the order in which they first
        // appear in the catalogue. With an empty catalogue the dialog opens with no items.
        Set<String> brands = new LinkedHashSet<>();
        for (ProdukPascabayar p : fragment.products) {
            if (p.getBrand() != null) {
                brands.add(p.getBrand());
            }
        }
        String[] options = brands.toArray(new String[0]);
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle("Pilih produk")
                .setItems(options, new ProductPascaDialogListener(options, fragment))
                .show();
    }

    public static final void onOptionSelected(String[] options, ProductListPascaFragment fragment, DialogInterface dialog, int which) {
        // which indexes the same array the dialog was built from, so it always names an existing
        // brand.
        fragment.brand = options[which];
        // The selection and the bill are reset before refiltering, so a product from the previous
        // brand cannot stay selected with a bill attached.
        fragment.selected = null;
        fragment.tvSelectedProduct.setText("");
        fragment.clearBill();
        fragment.showProducts();
        dialog.dismiss();
    }

    public static final void onCheckClick(ProductListPascaFragment fragment, View view) {
        String customerNo = fragment.edtCustomer.getText().toString();
        // The product is checked before the number, so when both are missing only the product
        // message shows.
        if (fragment.selected == null) {
            UiHelper.INSTANCE.showMessage(fragment, "Pilih produk terlebih dahulu", true);
            return;
        }
        if (customerNo.isEmpty()) {
            UiHelper.INSTANCE.showMessage(fragment, "Nomor pelanggan wajib diisi", true);
            return;
        }
        // Clearing before the request keeps Pay disabled while the check is pending and after any
        // failure.
        fragment.clearBill();
        // A null SKU is sent as an empty string, leaving the server to reject it.
        String sku = fragment.selected.getBuyerSkuCode() != null ? fragment.selected.getBuyerSkuCode() : "";
        // Every check gets a fresh ref_id made of "TRX" and the current millisecond clock.
        TransaksiPascaRequest request = new TransaksiPascaRequest(sku, customerNo, "TRX" + System.currentTimeMillis());
        AlertDialog loading = fragment.showLoading("Sedang mengecek tagihan...");
        fragment.apiService.cekTagihan("Bearer " + fragment.session.token(), request).enqueue(new Callback<TransaksiPascabayarResponse>() {
            @Override
            public void onResponse(Call<TransaksiPascabayarResponse> call, Response<TransaksiPascabayarResponse> response) {
                // The reply can arrive after the view is gone; returning early keeps the callback
                // from touching a detached fragment's views.
                if (!fragment.isAdded() || fragment.getView() == null) return;
                loading.dismiss();
                TransaksiPascabayarResponse body = response.body();
                // Any HTTP error, missing body, false status or missing data counts as a failure.
                // The server's message is shown when a body exists, otherwise a fixed text.
                if (!response.isSuccessful() || body == null || !body.getStatus() || body.getData() == null) {
                    UiHelper.INSTANCE.showMessage(fragment, body != null ? body.getMessage() : "Cek tagihan gagal", true);
                    return;
                }
                // Storing the bill is what lets onSubmitClick and bayarTagihan go ahead later.
                fragment.bill = body.getData();
                fragment.tvBill.setText(formatBill(body.getData()));
                fragment.btnPay.setEnabled(true);
            }

            @Override
            public void onFailure(Call<TransaksiPascabayarResponse> call, Throwable t) {
                if (!fragment.isAdded() || fragment.getView() == null) return;
                loading.dismiss();
                UiHelper.INSTANCE.showMessage(fragment, "Error: " + t.getMessage(), true);
            }
        });
    }

    public static final void onSubmitClick(ProductListPascaFragment fragment, View view) {
        TagihanData bill = fragment.bill;
        if (bill == null) {
            UiHelper.INSTANCE.showMessage(fragment, "Cek tagihan terlebih dahulu", true);
            return;
        }
        // The total uses selling_price when present and falls back to price, the same rule
        // formatBill follows. A null negative listener just dismisses the dialog.
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle("Konfirmasi")
                .setMessage("Yakin membayar tagihan? " + fragment.selected.getProductName() + " " + bill.getCustomerNo()
                        + " Total " + RupiahExtKt.toRupiah(bill.getSellingPrice() != null ? bill.getSellingPrice() : bill.getPrice()))
                .setPositiveButton("YA", new FragmentDialogClickListener(fragment, 0))
                .setNegativeButton("TIDAK", null)
                .show();
    }

    /** Confirmed: straight to payment without an app PIN, else through PinLockActivity first. */
    public static final void onConfirmClick(ProductListPascaFragment fragment, DialogInterface dialog, int which) {
        String pin = fragment.session.getAppPin();
        // A null PIN and an empty PIN both mean payment starts without the PIN screen.
        if (pin == null || pin.isEmpty()) {
            fragment.bayarTagihan();
        } else {
            fragment.pinLauncher.launch(new Intent(fragment.requireActivity(), PinLockActivity.class));
        }
    }

    public static final void onPinResult(ProductListPascaFragment fragment, ActivityResult result) {
        // Any result other than RESULT_OK leaves the checked bill in place, so the user can
        // confirm again.
        if (result.getResultCode() == Activity.RESULT_OK) {
            fragment.bayarTagihan();
        }
    }

    public static final void onPickContactResult(ProductListPascaFragment fragment, ActivityResult result) {
        Intent data = result.getData();
        // A cancelled pick or a result without a Uri does nothing. Otherwise the phone row Uri is
        // queried directly, with no selection.
        if (result.getResultCode() == Activity.RESULT_OK && data != null && data.getData() != null) {
            fragment.readNumber(data.getData(), null, null);
        }
    }

    /** A contact picked through the end icon: its first phone number. */
    public static final void onUriResult(ProductListPascaFragment fragment, Uri uri) {
        if (uri != null) {
            // Appending the data directory turns the contact Uri into a list of its data rows. The
            // MIME-type selection keeps only phone rows, and readNumber takes the first of them.
            fragment.readNumber(Uri.withAppendedPath(uri, ContactsContract.Contacts.Data.CONTENT_DIRECTORY),
                    ContactsContract.Data.MIMETYPE + " = ?",
                    new String[]{ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE});
        }
    }

    private final void readNumber(Uri uri, String selection, String[] selectionArgs) {
        String column = ContactsContract.CommonDataKinds.Phone.NUMBER;
        // try-with-resources closes the cursor even when getColumnIndexOrThrow throws. A null
        // cursor is allowed and is simply not closed.
        try (Cursor cursor = requireContext().getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null)) {
            // No cursor, or a cursor without rows, leaves the field unchanged.
            if (cursor != null && cursor.moveToFirst()) {
                setCustomerNumber(cursor.getString(cursor.getColumnIndexOrThrow(column)));
            }
        }
    }

    /** A tap on the end icon of the customer number opens the contact picker. */
    public static final boolean onInputTouch(ProductListPascaFragment fragment, View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Index 2 of the relative compound drawables is the end drawable.
            Drawable drawableEnd = fragment.edtCustomer.getCompoundDrawablesRelative()[2];
            // The tap counts only if its x falls within the icon's width plus the end padding from
            // the right edge. For example, a width of 600, end padding of 24 and an icon of 48
            // give x ≥ 528.
            if (drawableEnd != null && event.getX() >= view.getWidth() - view.getPaddingEnd() - drawableEnd.getBounds().width()) {
                fragment.contactUriLauncher.launch(null);
                // Returning true consumes the up event, so the EditText does not handle that tap
                // itself.
                return true;
            }
        }
        return false;
    }

    /** Customer numbers are digits only: an inserted chunk holding anything else is dropped whole. */
    public static final CharSequence filterInput(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Pasting "0812-34" inserts nothing, while "081234" goes through unchanged. A deletion has
        // an empty source, which matches and is allowed.
        return source.toString().matches("[0-9]*") ? source : "";
    }

    /**
     * Built as non-cancelable, so only the network callbacks close it.
     */
    private final AlertDialog showLoading(String message) {
        AlertDialog dialog = new AlertDialog.Builder(requireActivity())
                .setTitle("Transaksi")
                .setMessage(message)
                .setCancelable(false)
                .create();
        dialog.show();
        return dialog;
    }

    private final void bayarTagihan() {
        // Re-checks all of its state because it is reached both from the confirm dialog and from
        // the PIN screen's result.
        if (!isAdded() || getContext() == null || bill == null || selected == null) return;
        TagihanData checked = bill;
        String sku = selected.getBuyerSkuCode() != null ? selected.getBuyerSkuCode() : "";
        // Reusing the bill's ref_id ties the payment to the earlier check. A fresh TRX id is made
        // only when the check reply had none.
        String refId = checked.getRefId() != null ? checked.getRefId() : "TRX" + System.currentTimeMillis();
        // The customer number also comes from the bill when it has one. If 0812 was checked and
        // the field now reads 0813, 0812 is paid.
        String customerNo = checked.getCustomerNo() != null ? checked.getCustomerNo() : edtCustomer.getText().toString();
        TransaksiPascaRequest request = new TransaksiPascaRequest(sku, customerNo, refId);
        AlertDialog loading = showLoading("Sedang memproses pembayaran...");
        apiService.bayarTagihan("Bearer " + session.token(), request).enqueue(new Callback<TransaksiPascabayarResponse>() {
            @Override
            public void onResponse(Call<TransaksiPascabayarResponse> call, Response<TransaksiPascabayarResponse> response) {
                if (!isAdded() || getView() == null) return;
                loading.dismiss();
                TransaksiPascabayarResponse body = response.body();
                // Unlike the check, a successful payment reply may carry no data; only the status
                // decides success here.
                if (!response.isSuccessful() || body == null || !body.getStatus()) {
                    UiHelper.INSTANCE.showMessage(ProductListPascaFragment.this, body != null ? body.getMessage() : "Pembayaran gagal", true);
                    return;
                }
                onPaid(body.getMessage());
            }

            @Override
            public void onFailure(Call<TransaksiPascabayarResponse> call, Throwable t) {
                if (!isAdded() || getView() == null) return;
                loading.dismiss();
                UiHelper.INSTANCE.showMessage(ProductListPascaFragment.this, "Error: " + t.getMessage(), true);
            }
        });
    }

    /** Same follow-up as a prepaid purchase: sync marks, both sync workers, then the reports. */
    private final void onPaid(String message) {
        session.saveLastSyncTransaksi();
        UiHelper.INSTANCE.showMessage(this, message, false);
        clearBill();
        session.forceSyncMutasi();
        session.forceSyncBalance();
        // REPLACE cancels any pending or running work under the same unique name and starts a new
        // run, so each sync begins after this payment.
        WorkManager.getInstance(requireActivity()).enqueueUniqueWork("sync_mutasi",
                ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.from(SyncMutasiWorker.class));
        WorkManager.getInstance(requireActivity()).enqueueUniqueWork("sync_balance",
                ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.from(SyncBalanceWorker.class));
        // Navigation happens only while the screen is resumed. If the reply lands while it is
        // paused, the syncs still run but the user stays here.
        if (isAdded() && isResumed()) {
            Bundle args = new Bundle();
            args.putBoolean("forceSync", true);
            NavHostFragment.findNavController(this).navigate(R.id.action_productListPascaFragment_to_reportsFragment, args);
        }
    }

    /**
     * Customer name and number are always printed, showing "null" when absent, while each desc
     * line appears only when its field is non-null. Admin and Total go through toRupiah, but
     * period amounts are printed raw.
     */
    private static final String formatBill(TagihanData bill) {
        StringBuilder sb = new StringBuilder();
        sb.append("Nama: ").append(bill.getCustomerName()).append('\n');
        sb.append("No. Pelanggan: ").append(bill.getCustomerNo()).append('\n');
        DescData desc = bill.getDesc();
        if (desc != null) {
            // Only tarif is checked; daya is appended as it is.
            if (desc.getTarif() != null) sb.append("Tarif/Daya: ").append(desc.getTarif()).append('/').append(desc.getDaya()).append('\n');
            if (desc.getLembarTagihan() != null) sb.append("Lembar Tagihan: ").append(desc.getLembarTagihan()).append('\n');
            if (desc.getAlamat() != null) sb.append("Alamat: ").append(desc.getAlamat()).append('\n');
            if (desc.getJumlahPeserta() != null) sb.append("Jumlah Peserta: ").append(desc.getJumlahPeserta()).append('\n');
            if (desc.getDetail() != null) {
                for (DetailData detail : desc.getDetail()) {
                    // Produces one line per period, for example "Periode 1: Rp 150000 (denda Rp
                    // 5000)".
                    sb.append("Periode ").append(detail.getPeriode()).append(": Rp ").append(detail.getNilaiTagihan());
                    if (detail.getDenda() != null) sb.append(" (denda Rp ").append(detail.getDenda()).append(')');
                    sb.append('\n');
                }
            }
        }
        sb.append("Admin: ").append(RupiahExtKt.toRupiah(bill.getAdmin())).append('\n');
        sb.append("Total: ").append(RupiahExtKt.toRupiah(bill.getSellingPrice() != null ? bill.getSellingPrice() : bill.getPrice()));
        return sb.toString();
    }
}
