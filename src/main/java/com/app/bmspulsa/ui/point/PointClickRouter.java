package com.app.bmspulsa.ui.point;

import android.view.View;

// Click router: delegates to static methods in PointDownlineFragment

public final class PointClickRouter implements View.OnClickListener {
    public final int index;
    public final PointDownlineFragment fragment;

    public PointClickRouter(PointDownlineFragment f, int index) {
        this.index = index;
        this.fragment = f;
    }

    @Override
    public final void onClick(View v) {
        // Index 0 filters to today, 1 to the month; any other value, including negatives, opens
        // the withdraw action.
        switch (index) {
            case 0:
                PointDownlineFragment.onTodayFilterClick(fragment, v);
                break;
            case 1:
                PointDownlineFragment.onMonthFilterClick(fragment, v);
                break;
            default:
                PointDownlineFragment.onWithdrawClick(fragment, v);
        }
    }
}
