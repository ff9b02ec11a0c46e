/*
 * Inflates the point layout and keeps its root together with the claim button, the today and month
 * filter buttons, the point list and the total label. The caller gets them as one object for the
 * point screen.
 */
package com.app.bmspulsa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.bmspulsa.R;

/**
 * View binding of R.layout.fragment_point.
 */
public final class FragmentPointBinding {
    private final LinearLayout rootView;
    public final Button btnClaim;
    public final Button btnFilterMonth;
    public final Button btnFilterToday;
    public final RecyclerView recyclerPoint;
    public final TextView tvTotalPoint;

    /**
     * Each lookup is by id inside this root only, and none is checked for null, so a renamed id in
     * the layout leaves its field null without any error here.
     */
    private FragmentPointBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.btnClaim = rootView.findViewById(R.id.btnClaim);
        this.btnFilterMonth = rootView.findViewById(R.id.btnFilterMonth);
        this.btnFilterToday = rootView.findViewById(R.id.btnFilterToday);
        this.recyclerPoint = rootView.findViewById(R.id.recyclerPoint);
        this.tvTotalPoint = rootView.findViewById(R.id.tvTotalPoint);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPointBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView gives the same tree as attaching
        // directly, but keeps the layout params from the parent. If attachToParent is true, the
        // parent must not be null. The root must be a LinearLayout for the cast below to succeed.
        View root = inflater.inflate(R.layout.fragment_point, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentPointBinding((LinearLayout) root);
    }
}
