/*
 * Lists transactions grouped under period headers. loadRiwayat either shows the stored rows
 * directly or first fetches the server history, flattens it with toEntities and hands it to
 * loadTransaksi. group then builds the header and item rows for the adapter. A row's download
 * action asks for WhatsApp or Telegram, lets the user create a text document, writes a receipt
 * into it with strukText, and sends it to the chosen app. The chosen row is held in shareItem
 * between the dialog and the document callback.
 */
package com.app.bmspulsa.ui.transaksi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bmspulsa.R;
import com.app.bmspulsa.base.BaseFragment;
import com.app.bmspulsa.model.DateHelperKt;
import com.app.bmspulsa.network.ApiClient;
import com.app.bmspulsa.ui.mutasi.MutasiClickRouter;
import com.app.bmspulsa.ui.product.model.GroupedTransaksi;
import com.app.bmspulsa.ui.product.model.TransaksiItem;
import com.app.bmspulsa.ui.product.model.TransaksiResponse;
import com.app.bmspulsa.ui.product.model.TransaksiRow;
import com.app.bmspulsa.ui.transaksi.adapter.TransaksiAdapter;
import com.app.bmspulsa.ui.transaksi.model.TransaksiMapperKt;
import com.app.bmspulsa.util.DateExtKt;
import com.app.bmspulsa.util.RupiahExtKt;
import com.app.bmspulsa.util.SessionManager;
import com.app.bmspulsa.util.UiHelper;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.entity.TransaksiEntity;
import kotlin.Unit;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Transaction history ("riwayat"): the cached rows of the transaksi table, grouped into today,
 * yesterday, this week, this month and the last three months. The server's history replaces the
 * cache when the "forceSync" argument is set, when the last load is old, or on "Muat Ulang".
 */
public final class ReportsFragment extends BaseFragment {

    private TransaksiAdapter adapter;
    private TextView tvEmpty;

    /** The row whose receipt waits for the document the user picks. */
    private TransaksiItem shareItem;

    /**
     * Both launchers create a text/plain document. They differ only in the ReportsUriCallback
     * selector, and the launcher picked in onDownloadClick decides which callback receives the
     * uri.
     */
    private final ActivityResultLauncher<String> openWhatsApp = registerForActivityResult(
            new ActivityResultContracts.CreateDocument("text/plain"), new ReportsUriCallback(this, 0));

    private final ActivityResultLauncher<String> openTelegram = registerForActivityResult(
            new ActivityResultContracts.CreateDocument("text/plain"), new ReportsUriCallback(this, 1));

    public ReportsFragment() {
        super("Riwayat Transaksi", 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reports, container, false);
        this.tvEmpty = view.findViewById(R.id.tvEmpty);
        // The refresh button goes through MutasiClickRouter with selector 4.
        view.findViewById(R.id.btnRefresh).setOnClickListener(new MutasiClickRouter(4, this));
        // The adapter takes Kotlin function types, so each lambda returns Unit.INSTANCE. The first
        // forwards adapter messages; the second opens the share dialog for a row.
        this.adapter = new TransaksiAdapter(null,
                (message, isError) -> {
                    UiHelper.showMessage(this, message, isError);
                    return Unit.INSTANCE;
                },
                item -> {
                    onDownloadClick(item);
                    return Unit.INSTANCE;
                });
        RecyclerView recyclerView = view.findViewById(R.id.recyclerTransaksi);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(this.adapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // With no arguments, or no "forceSync" key, forceSync is false.
        boolean forceSync = arguments != null && arguments.getBoolean("forceSync", false);
        // A sync runs when it is forced or when the session reports the stored rows as due for a
        // refresh.
        loadRiwayat(forceSync || new SessionManager(requireContext()).shouldSyncTransaksi());
    }

    /** "Muat Ulang": the server's history, whatever the last load time. */
    public static void onReportsClick(ReportsFragment fragment, View view) {
        fragment.loadRiwayat(true);
    }

    public static void openWhatsApp$lambda$6(ReportsFragment fragment, Uri uri) {
        fragment.saveAndShare(uri, "com.whatsapp");
    }

    public static void openTelegram$lambda$10(ReportsFragment fragment, Uri uri) {
        fragment.saveAndShare(uri, "org.telegram.messenger");
    }

    private void loadRiwayat(boolean sync) {
        // Without a sync, only the stored rows are shown.
        if (!sync) {
            showCached(null);
            return;
        }
        // The session is kept for the callback, which records the sync time on success.
        SessionManager session = new SessionManager(requireContext());
        ApiClient.create(requireContext()).getTransaksi("Bearer " + session.token())
                .enqueue(new Callback<TransaksiResponse>() {
                    @Override
                    public void onResponse(Call<TransaksiResponse> call, Response<TransaksiResponse> response) {
                        // A null view means the view was destroyed; showCached needs
                        // getViewLifecycleOwner(), which throws without a view.
                        if (getView() == null) {
                            return;
                        }
                        TransaksiResponse body = response.body();
                        if (response.isSuccessful() && body != null && body.getStatus() && body.getData() != null) {
                            // The sync time is recorded only on success, so a failed load does not
                            // count as a refresh.
                            session.saveLastSyncTransaksi();
                            showCached(toEntities(body.getData()));
                            return;
                        }
                        String message = body != null && body.getMessage() != null
                                ? body.getMessage() : getString(R.string.reports_load_failed);
                        UiHelper.showMessage(ReportsFragment.this, message, true);
                        // After an error message, the stored rows are still shown so the list does
                        // not stay empty.
                        showCached(null);
                    }

                    @Override
                    public void onFailure(Call<TransaksiResponse> call, Throwable t) {
                        if (getView() == null) {
                            return;
                        }
                        UiHelper.showMessage(ReportsFragment.this, "Koneksi gagal: " + t.getMessage(), true);
                        showCached(null);
                    }
                });
    }

    private static List<TransaksiEntity> toEntities(GroupedTransaksi grouped) {
        // Today's rows come first, followed by yesterday's, this week's, this month's and the last
        // three months'.
        List<TransaksiItem> items = new ArrayList<>(grouped.getToday());
        items.addAll(grouped.getYesterday());
        items.addAll(grouped.getWeek());
        items.addAll(grouped.getMonth());
        items.addAll(grouped.getLast3Month());
        List<TransaksiEntity> entities = new ArrayList<>();
        for (TransaksiItem item : items) {
            entities.add(TransaksiMapperKt.toEntity(item));
        }
        return entities;
    }

    private void showCached(List<TransaksiEntity> fresh) {
        // A null fresh list asks loadTransaksi for the stored rows only; the callback receives
        // whichever items it produces.
        TransaksiStoreKt.loadTransaksi(getViewLifecycleOwner(), requireContext(), fresh, items -> {
            List<TransaksiRow> rows = group(items);
            this.adapter.submitList(rows);
            // The empty text appears only when no period matched any item.
            this.tvEmpty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
            return Unit.INSTANCE;
        });
    }

    /** Rows under a header per period; a period without rows gets no header. */
    private List<TransaksiRow> group(List<TransaksiItem> items) {
        // Each title's index is the period number that inPeriod checks, so the two orders must
        // match.
        int[] titles = {R.string.reports_today, R.string.reports_yesterday, R.string.reports_week,
                R.string.reports_month, R.string.reports_last3month};
        List<TransaksiRow> rows = new ArrayList<>();
        // Every item is tested against every period. An item for which several checks are true is
        // listed under each of those headers.
        for (int period = 0; period < titles.length; period++) {
            boolean headerAdded = false;
            for (TransaksiItem item : items) {
                if (!inPeriod(item, period)) {
                    continue;
                }
                // A header is added just before its first matching item. For example, items only
                // from yesterday give one "yesterday" header followed by those items.
                if (!headerAdded) {
                    rows.add(new TransaksiRow.Header(getString(titles[period])));
                    headerAdded = true;
                }
                rows.add(new TransaksiRow.Item(item));
            }
        }
        return rows;
    }

    private static boolean inPeriod(TransaksiItem item, int period) {
        switch (period) {
            case 0:
                return DateHelperKt.isToday(item);
            case 1:
                return DateHelperKt.isYesterday(item);
            case 2:
                return DateHelperKt.isThisWeek(item);
            case 3:
                return DateHelperKt.isThisMonth(item);
            // Period 4, and any other number, means the last three months.
            default:
                return DateHelperKt.isLast3Month(item);
        }
    }

    /** Download/share: the user picks the app, then the document the receipt is saved to. */
    private void onDownloadClick(TransaksiItem item) {
        String[] apps = {getString(R.string.reports_share_whatsapp), getString(R.string.reports_share_telegram)};
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.reports_share_title)
                .setItems(apps, (dialog, which) -> {
                    // The item is stored before launching because the document result arrives
                    // later in a separate callback.
                    this.shareItem = item;
                    // The reference id is preferred, then the transaction id. A refId of "A1"
                    // gives "Struk_A1.txt"; if both are null, Java string concatenation gives
                    // "Struk_null.txt".
                    String fileName = "Struk_" + (item.getRefId() != null ? item.getRefId() : item.getTrxId()) + ".txt";
                    (which == 0 ? this.openWhatsApp : this.openTelegram).launch(fileName);
                })
                .show();
    }

    private void saveAndShare(Uri uri, String packageName) {
        TransaksiItem item = this.shareItem;
        // The item is cleared at once, so a later callback cannot reuse an old row.
        this.shareItem = null;
        // A null uri means the user cancelled document creation.
        if (uri == null || item == null) {
            return;
        }
        Context context = requireContext();
        String struk = strukText(item);
        // Any failure while opening or writing, including a null stream, ends in the catch block
        // and stops before sharing.
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            out.write(struk.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            UiHelper.showMessage(this, "Gagal menyimpan struk: " + e.getMessage(), true);
            return;
        }
        UiHelper.showMessage(this, getString(R.string.reports_saved), false);
        // The intent is limited to the chosen app's package and carries both the file uri and the
        // receipt text. The flag lets that app read the uri.
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .putExtra(Intent.EXTRA_TEXT, struk)
                .setPackage(packageName)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(send);
        } catch (ActivityNotFoundException e) {
            UiHelper.showMessage(this, getString(R.string.reports_app_missing), true);
        }
    }

    private static String strukText(TransaksiItem item) {
        // A missing creation date prints "-", like the other missing fields.
        String date = item.getCreatedAt() != null ? DateExtKt.formatTransaksiDate(item.getCreatedAt()) : "-";
        return "STRUK TRANSAKSI\n"
                + "Produk  : " + orDash(item.getProduk()) + "\n"
                + "Harga   : " + RupiahExtKt.toRupiah(item.getAmount() != null ? item.getAmount() : 0.0) + "\n"
                + "Tanggal : " + date + "\n"
                + "Ref     : " + orDash(item.getRefId()) + "\n"
                + "Cust    : " + orDash(item.getCustomerNo()) + "\n"
                + "Status  : " + orDash(item.getStatus()) + "\n"
                + "SN/Token: " + orDash(item.getSn()) + "\n";
    }

    private static String orDash(String value) {
        return value != null ? value : "-";
    }
}
