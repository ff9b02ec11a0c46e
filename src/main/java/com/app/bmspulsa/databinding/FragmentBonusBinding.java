/*
 * Inflates the bonus layout and keeps its root together with the claim button, the today and month
 * filter buttons, the list and the total label, for the bonus screen to wire up.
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
 * View binding of R.layout.fragment_bonus.
 */
public final class FragmentBonusBinding {
    private final LinearLayout rootView;
    public final Button btnClaim;
    public final Button btnMonth;
    public final Button btnToday;
    public final RecyclerView recyclerBonus;
    public final TextView tvTotalBonus;

    /**
     * findViewById returns null for an id absent from this layout, and nothing here checks for it,
     * so a missing view only fails later when it is used.
     */
    private FragmentBonusBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.btnClaim = rootView.findViewById(R.id.btnClaim);
        this.btnMonth = rootView.findViewById(R.id.btnMonth);
        this.btnToday = rootView.findViewById(R.id.btnToday);
        this.recyclerBonus = rootView.findViewById(R.id.recyclerBonus);
        this.tvTotalBonus = rootView.findViewById(R.id.tvTotalBonus);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentBonusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed but not attached, so the inflater can still build layout params
        // from it. The view is added by hand only when asked, so a null parent is allowed only
        // when attachToParent is false. The cast below throws ClassCastException unless the layout
        // root is a LinearLayout.
        View root = inflater.inflate(R.layout.fragment_bonus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentBonusBinding((LinearLayout) root);
    }
}
