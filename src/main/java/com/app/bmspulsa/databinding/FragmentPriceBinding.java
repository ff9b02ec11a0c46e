/*
 * Inflates the price screen and exposes the tab strip, the pager it goes with and the export
 * button. The coordinator root is what the fragment would return as its view.
 */
package com.app.bmspulsa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.app.bmspulsa.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of R.layout.fragment_price.
 */
public final class FragmentPriceBinding {
    private final CoordinatorLayout rootView;
    public final ExtendedFloatingActionButton fabExport;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * The three views are looked up once, at construction. None of them is checked, so a view
     * missing from the layout becomes a null field instead of failing at inflation.
     */
    private FragmentPriceBinding(CoordinatorLayout rootView) {
        this.rootView = rootView;
        this.fabExport = rootView.findViewById(R.id.fabExport);
        this.tabLayout = rootView.findViewById(R.id.tabLayout);
        this.viewPager = rootView.findViewById(R.id.viewPager);
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentPriceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params unless attachToParent is true, in which case it
        // must not be null. The cast below needs a CoordinatorLayout at the root of
        // fragment_price.
        View root = inflater.inflate(R.layout.fragment_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentPriceBinding((CoordinatorLayout) root);
    }
}
