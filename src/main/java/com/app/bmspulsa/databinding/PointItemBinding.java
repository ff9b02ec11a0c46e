/*
 * Holds one point-history card for PointAdapter: its reference id, date, point amount and status
 * labels.
 */
package com.app.bmspulsa.databinding;

import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding of R.layout.item_point, built by PointAdapter.
 */
public final class PointItemBinding {
    public final MaterialCardView root;
    public final TextView tvPoint;
    public final TextView tvRefid;
    public final TextView tvStatus;
    public final TextView tvTanggal;

    public PointItemBinding(MaterialCardView root, TextView tvPoint, TextView tvRefid, TextView tvStatus, TextView tvTanggal) {
        this.root = root;
        this.tvPoint = tvPoint;
        this.tvRefid = tvRefid;
        this.tvStatus = tvStatus;
        this.tvTanggal = tvTanggal;
    }

    public MaterialCardView getRoot() {
        return root;
    }
}
