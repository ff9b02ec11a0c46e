/*
 * Shows the wallet balance and movement list, backed by the session and a Room cache.
 * onViewCreated shows the session balance and calls loadMutasi with shouldSyncMutasi. Without a
 * sync only the cache is shown. With one, getMutasi runs and, on success, saves the sync time and
 * balance and passes the converted entities to MutasiStore's loadMutasi, which rewrites the cache
 * before the list is shown. Any failure falls back to the cached rows.
 */
package com.app.bmspulsa.ui.mutasi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bmspulsa.R;
import com.app.bmspulsa.base.BaseFragment;
import com.app.bmspulsa.network.ApiClient;
import com.app.bmspulsa.ui.mutasi.adapter.MutasiAdapter;
import com.app.bmspulsa.ui.mutasi.model.MutasiExtensionsKt;
import com.app.bmspulsa.ui.mutasi.model.MutasiResponse;
import com.app.bmspulsa.util.RupiahExtKt;
import com.app.bmspulsa.util.SessionManager;
import com.app.bmspulsa.util.UiHelper;

import java.util.List;

import app.entity.MutasiSaldoEntity;
import kotlin.Unit;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Wallet: the balance and the balance movements (debits and credits) of the mutasi_saldo table.
 * The server's movements replace the cache when shouldSyncMutasi() says so or on "Muat Ulang".
 */
public final class WalletFragment extends BaseFragment {

    /**
     * Created with the fragment, so the same adapter is attached to each new RecyclerView when the
     * view is recreated.
     */
    private final MutasiAdapter adapter = new MutasiAdapter();
    private TextView tvBalance;
    private TextView tvEmpty;

    public WalletFragment() {
        super("Dompet", 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallet, container, false);
        this.tvBalance = view.findViewById(R.id.tvBalance);
        this.tvEmpty = view.findViewById(R.id.tvEmpty);
        view.findViewById(R.id.btnRefresh).setOnClickListener(new MutasiClickRouter(0, this));
        RecyclerView recyclerView = view.findViewById(R.id.recyclerMutasi);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(this.adapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SessionManager session = new SessionManager(requireContext());
        // The stored balance appears at once, before any request answers.
        this.tvBalance.setText(RupiahExtKt.toRupiah(Long.valueOf(session.balance())));
        loadMutasi(session.shouldSyncMutasi());
    }

    /** "Muat Ulang": the server's movements, whatever the last load time. */
    public static void onWalletClick(WalletFragment fragment, View view) {
        fragment.loadMutasi(true);
    }

    private void loadMutasi(boolean sync) {
        if (!sync) {
            // Cache only: a null list tells loadMutasi not to touch the table.
            showCached(null);
            return;
        }
        SessionManager session = new SessionManager(requireContext());
        ApiClient.create(requireContext()).getMutasi("Bearer " + session.token())
                .enqueue(new Callback<MutasiResponse>() {
                    @Override
                    public void onResponse(Call<MutasiResponse> call, Response<MutasiResponse> response) {
                        // getViewLifecycleOwner throws once the view is gone, so a late reply must
                        // stop before showCached.
                        if (getView() == null) {
                            return;
                        }
                        MutasiResponse body = response.body();
                        if (!response.isSuccessful() || body == null) {
                            UiHelper.showMessage(WalletFragment.this, "Gagal memuat mutasi (" + response.code() + ")", true);
                            showCached(null);
                            return;
                        }
                        // The sync time and balance are saved only after a successful reply.
                        session.saveLastSyncMutasi();
                        session.saveBalance((long) body.getBalance());
                        tvBalance.setText(RupiahExtKt.toRupiah(body.getBalance()));
                        // The server's list replaces the cached table, and the rows shown are read
                        // back from Room, not taken from the reply.
                        showCached(MutasiExtensionsKt.toEntities(body, 0));
                    }

                    @Override
                    public void onFailure(Call<MutasiResponse> call, Throwable t) {
                        if (getView() == null) {
                            return;
                        }
                        UiHelper.showMessage(WalletFragment.this, "Koneksi gagal: " + t.getMessage(), true);
                        showCached(null);
                    }
                });
    }

    private void showCached(List<MutasiSaldoEntity> fresh) {
        // Bound to the view lifecycle, so the load is cancelled if the view is destroyed first.
        MutasiStoreKt.loadMutasi(getViewLifecycleOwner(), requireContext(), fresh, items -> {
            this.adapter.submitList(items);
            // The empty label shows exactly when the loaded list has no rows.
            this.tvEmpty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            // A Kotlin (List) -> Unit lambda written in Java has to return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }
}
