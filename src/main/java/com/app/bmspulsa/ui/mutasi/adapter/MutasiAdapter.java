/*
 * Shows a list of balance movements in a RecyclerView, one row per MutasiItem. submitList replaces
 * the adapter's own copy of the list and redraws every row. onCreateViewHolder inflates the row
 * layout and binds its four child views by hand, and onBindViewHolder fills them from the item at
 * that position, choosing icon, sign and colour from the debit and credit amounts.
 */
package com.app.bmspulsa.ui.mutasi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.app.bmspulsa.R;
import com.app.bmspulsa.ui.mutasi.model.MutasiItem;
import com.app.bmspulsa.util.RupiahExtKt;

import java.util.ArrayList;
import java.util.List;

import com.app.bmspulsa.databinding.MutasiItemBinding;

public final class MutasiAdapter extends RecyclerView.Adapter<MutasiAdapter.MutasiVH> {

    /**
     * Owned by the adapter; callers pass data in through submitList instead of sharing a list
     * reference.
     */
    private final List<MutasiItem> items = new ArrayList<>();

    public final void submitList(List<MutasiItem> data) {
        items.clear();
        items.addAll(data);
        // Reports the whole data set as changed, so every visible row is rebound instead of being
        // updated per item.
        notifyDataSetChanged();
    }

    public static final class MutasiVH extends RecyclerView.ViewHolder {
        private final MutasiItemBinding binding;
        public MutasiVH(MutasiItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        public final MutasiItemBinding getBinding() {
            return binding;
        }
    }

    @Override
    public MutasiVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mutasi, parent, false);
        // Tracks the id of the view being looked up so a missing one can be reported
        int missingId = R.id.image;
        ImageView image = ViewBindings.findChildViewById(view, R.id.image);
        // Views are checked in order, and missingId moves on just before each lookup, so the
        // exception names the first absent view; if image and textDate exist but textPrice does
        // not, the message carries the resource name of R.id.textPrice.
        if (image != null) {
            missingId = R.id.textDate;
            TextView textDate = ViewBindings.findChildViewById(view, R.id.textDate);
            if (textDate != null) {
                missingId = R.id.textPrice;
                TextView textPrice = ViewBindings.findChildViewById(view, R.id.textPrice);
                if (textPrice != null) {
                    missingId = R.id.textUser;
                    TextView textUser = ViewBindings.findChildViewById(view, R.id.textUser);
                    if (textUser != null) {
                        // The layout's root must be a ConstraintLayout for this cast to succeed.
                        MutasiItemBinding binding = new MutasiItemBinding((ConstraintLayout) view, image, textDate, textPrice, textUser);
                        return new MutasiVH(binding);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(MutasiVH holder, int position) {
        var item = items.get(position);
        var binding = holder.binding;
        binding.textUser.setText(item.getNote() != null ? item.getNote() : "-");
        binding.textDate.setText(item.getDate() != null ? item.getDate() : "-");

        // A null amount counts as zero, so an item with neither amount set falls to the neutral
        // branch.
        double debit = item.getDebet() != null ? item.getDebet() : 0.0;
        double credit = item.getCredit() != null ? item.getCredit() : 0.0;

        // Debit is checked first, so debet 5000 with credit 2000 shows as a minus debit of 5000 in
        // the debit colour; a positive credit shows as received only when debit is not positive,
        // and zero or negative amounts on both sides show Rp 0 in black.
        if (debit > 0) {
            binding.image.setImageResource(R.drawable.ic_debit);
            binding.textPrice.setText("- " + RupiahExtKt.toRupiah(debit));
            binding.textPrice.setTextColor(binding.root.getContext().getColor(R.color.debet));
        } else if (credit > 0) {
            binding.image.setImageResource(R.drawable.ic_received);
            binding.textPrice.setText("+ " + RupiahExtKt.toRupiah(credit));
            binding.textPrice.setTextColor(binding.root.getContext().getColor(R.color.credit));
        } else {
            binding.image.setImageResource(R.drawable.profile_photo);
            binding.textPrice.setText("Rp 0");
            binding.textPrice.setTextColor(binding.root.getContext().getColor(android.R.color.black));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
