/*
 * Displays a list of point entries, each row showing the date, earned points, description and
 * reference id. The adapter keeps the caller's list by reference, so update swaps in a new list
 * and redraws every row. onCreateViewHolder inflates item_point and binds its four text views by
 * hand before wrapping them in a ViewHolder, which onBindViewHolder then fills.
 */
package com.app.bmspulsa.ui.point;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.app.bmspulsa.R;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

import com.app.bmspulsa.databinding.PointItemBinding;

public final class PointAdapter extends RecyclerView.Adapter<PointAdapter.ViewHolder> {

    /**
     * Not copied: the list given to the constructor or to update is the one that getItemCount and
     * onBindViewHolder read.
     */
    private List<PointModel> data;

    public PointAdapter(List<PointModel> data) {
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_point, parent, false);
        // Tracks the id of the view being looked up so a missing one can be reported
        int missingId = R.id.tvPoint;
        // Lookups follow the binding's field order, and missingId tracks the view being checked,
        // so a layout without tvStatus, for example, throws with that view's resource name.
        TextView tvPoint = ViewBindings.findChildViewById(view, R.id.tvPoint);
        if (tvPoint != null) {
            missingId = R.id.tvRefid;
            TextView tvRefid = ViewBindings.findChildViewById(view, R.id.tvRefid);
            if (tvRefid != null) {
                missingId = R.id.tvStatus;
                TextView tvStatus = ViewBindings.findChildViewById(view, R.id.tvStatus);
                if (tvStatus != null) {
                    missingId = R.id.tvTanggal;
                    TextView tvTanggal = ViewBindings.findChildViewById(view, R.id.tvTanggal);
                    if (tvTanggal != null) {
                        // The inflated root must be a MaterialCardView for this cast to succeed.
                        PointItemBinding binding = new PointItemBinding((MaterialCardView) view, tvPoint, tvRefid, tvStatus, tvTanggal);
                        return new ViewHolder(binding);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PointModel item = data.get(position);
        holder.getBinding().tvTanggal.setText(item.getDate());
        // Points always get a leading plus and a suffix, so a point value of 10 reads "+10 Point".
        holder.getBinding().tvPoint.setText("+" + item.getPoint() + " Point");
        holder.getBinding().tvStatus.setText(item.getDescription());
        holder.getBinding().tvRefid.setText(item.getRefid());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public final void update(List<PointModel> newData) {
        this.data = newData;
        // The whole list is reported as changed, so all visible rows rebind.
        notifyDataSetChanged();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final PointItemBinding binding;
        public ViewHolder(PointItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        public final PointItemBinding getBinding() {
            return binding;
        }
    }
}
