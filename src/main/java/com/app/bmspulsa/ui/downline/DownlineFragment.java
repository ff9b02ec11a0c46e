/*
 * Shows the user's referral code, link and downline members. onViewCreated wires the views and an
 * empty DownlineAdapter. loadDownline then computes a date range, calls getDownline and, on
 * success, fills the code, link, list and total. The invite handler shares the referralLink stored
 * from that reply; detail and remove read the row's DownlineModel from the clicked button's tag.
 */
package com.app.bmspulsa.ui.downline;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bmspulsa.R;
import com.app.bmspulsa.base.BaseFragment;
import com.app.bmspulsa.network.ApiClient;
import com.app.bmspulsa.util.SessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's referral code and link, and the members who joined through it between the user's own
 * join date and today. Invite shares the link; each row has detail and remove.
 */
public final class DownlineFragment extends BaseFragment {

    private TextView tvReferralCode;

    private TextView tvReferralLink;

    private TextView tvTotalDownline;

    private DownlineAdapter adapter;

    /**
     * Null until a successful load; the invite handler refuses to share while it is null or empty.
     */
    private String referralLink;

    public DownlineFragment() {
        super("Downline", 2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_downline, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvReferralCode = view.findViewById(R.id.tvReferralCode);
        tvReferralLink = view.findViewById(R.id.tvReferralLink);
        tvTotalDownline = view.findViewById(R.id.tvTotalDownline);
        // Starts empty, so the list is attached before the request returns.
        adapter = new DownlineAdapter(new ArrayList<>(), new DownlineClickListener(this, 1), new DownlineClickListener(this, 2));
        RecyclerView recycler = view.findViewById(R.id.recyclerDownline);
        recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        recycler.setAdapter(adapter);
        view.findViewById(R.id.btnInvite).setOnClickListener(new DownlineClickListener(this, 0));
        loadDownline();
    }

    /**
     * Both dates are required by the server; the range starts at the user's join date (or the
     * first of this month when the session has none) and ends today.
     */
    private final void loadDownline() {
        SessionManager session = new SessionManager(requireContext());
        // Locale.US keeps the digits ASCII whatever the device locale, matching the yyyy-MM-dd
        // form the request carries.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String endDate = sdf.format(new Date());
        String createdAt = session.createdAt();
        String startDate;
        // A createdAt that starts with four, two and two digits joined by dashes keeps just its
        // first ten characters, dropping any time part. Null or any other format falls back to the
        // first of the current month.
        if (createdAt != null && createdAt.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
            startDate = createdAt.substring(0, 10);
        } else {
            Calendar cal = Calendar.getInstance();
            // Only the day is reset; the time of day stays, and the date-only format drops it.
            cal.set(Calendar.DAY_OF_MONTH, 1);
            startDate = sdf.format(cal.getTime());
        }
        ApiClient.create(requireContext()).getDownline("Bearer " + session.token(), startDate, endDate)
                .enqueue(new Callback<DownlineResponse>() {
                    @Override
                    public void onResponse(Call<DownlineResponse> call, Response<DownlineResponse> response) {
                        DownlineResponse body = response.body();
                        // A reply that arrives after the fragment is detached is ignored, since
                        // requireContext would throw.
                        if (!isAdded()) {
                            return;
                        }
                        // A false status in a 200 reply is treated the same as an HTTP error.
                        if (!response.isSuccessful() || body == null || !body.getStatus()) {
                            Toast.makeText(requireContext(), "Gagal mengambil data", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        referralLink = body.getReferral_link();
                        // A missing code or link shows as "-".
                        tvReferralCode.setText(body.getReferral_code() != null ? body.getReferral_code() : "-");
                        tvReferralLink.setText(referralLink != null ? referralLink : "-");
                        // Copied, so the adapter holds a list separate from the reply object.
                        adapter.update(new ArrayList<>(body.getData()));
                        Integer total = body.getTotal_downline();
                        // total_downline is preferred; when the server omits it, the row count is
                        // shown, e.g. three rows give "3 Downline".
                        tvTotalDownline.setText((total != null ? total : body.getData().size()) + " Downline");
                    }

                    @Override
                    public void onFailure(Call<DownlineResponse> call, Throwable t) {
                        // A failure after detach is dropped silently.
                        if (isAdded()) {
                            Toast.makeText(requireContext(), "Koneksi gagal", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    public static final void onInviteClick$lambda$4(DownlineFragment fragment, View view) {
        if (fragment.referralLink == null || fragment.referralLink.length() == 0) {
            Toast.makeText(fragment.requireContext(), "Link referral belum tersedia", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "Daftar lewat link referral saya: " + fragment.referralLink);
        // The chooser lets the user pick the sharing app; the shared text is a fixed invitation
        // line followed by the link.
        fragment.startActivity(Intent.createChooser(intent, "Undang Teman"));
    }

    public static final void onDetailClick$lambda$5(DownlineFragment fragment, View view) {
        // DownlineAdapter set the tag at bind time, so it is the model of the tapped row.
        DownlineModel item = (DownlineModel) view.getTag();
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle(item.getName())
                .setMessage("Level: " + item.getLevel() + "\nBergabung: " + item.getJoin_date())
                .setPositiveButton("Tutup", null)
                .show();
    }

    /**
     * Takes the row off the list on this screen; the server keeps the member.
     */
    public static final void onRemoveClick$lambda$6(DownlineFragment fragment, View view) {
        // The adapter's list is copied before the change. remove(Object) drops the first element
        // equal to the tag, so DownlineModel's equality decides which row goes.
        List<DownlineModel> items = new ArrayList<>(fragment.adapter.items());
        items.remove(view.getTag());
        fragment.adapter.update(items);
    }
}
