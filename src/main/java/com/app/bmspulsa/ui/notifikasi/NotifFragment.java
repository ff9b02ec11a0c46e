/*
 * Shows the stored notifications in a RecyclerView and lets the user delete them. onViewCreated
 * gets the fragment-scoped NotifViewModel and builds a NotifAdapter whose delete callback passes
 * the row's id to deleteNotif. It then observes getNotifications, so each emitted list goes to
 * submitList. Rows are never removed from the adapter directly; they change only when the observed
 * list emits again.
 */
package com.app.bmspulsa.ui.notifikasi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bmspulsa.R;
import com.app.bmspulsa.base.BaseFragment;
import com.app.bmspulsa.ui.mutasi.MutasiClickRouter;
import com.app.bmspulsa.ui.notifikasi.adapter.NotifAdapter;
import com.app.bmspulsa.ui.notifikasi.model.NotifViewModel;

import kotlin.Unit;

/**
 * Lists the stored notifications, newest first; the delete icon of a row removes it and the back
 * button leaves the screen.
 */
public final class NotifFragment extends BaseFragment {

    private NotifViewModel viewModel;

    public NotifFragment() {
        super("Notifikasi", 2);
    }

    /**
     * Goes through the activity's back dispatcher, so any registered back callbacks run just as
     * they would for the system back key.
     */
    public static final void onNotifClick(NotifFragment notifFragment, View view) {
        notifFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_notif, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.viewModel = new ViewModelProvider(this).get(NotifViewModel.class);
        // The adapter takes a Kotlin function type, which is why the Java lambda returns
        // Unit.INSTANCE.
        NotifAdapter notifAdapter = new NotifAdapter(item -> {
            this.viewModel.deleteNotif(item.id);
            return Unit.INSTANCE;
        });
        RecyclerView recyclerView = view.findViewById(R.id.rvNotif);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(notifAdapter);
        view.findViewById(R.id.btnBack).setOnClickListener(new MutasiClickRouter(1, this));
        // Bound to the view lifecycle rather than the fragment, so a view recreated from the back
        // stack does not pile up a second observer.
        this.viewModel.getNotifications().observe(getViewLifecycleOwner(), notifAdapter::submitList);
    }
}
