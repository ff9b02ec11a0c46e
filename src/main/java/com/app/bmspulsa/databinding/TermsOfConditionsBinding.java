/*
 * Holds the terms screen's scroll root and the TextView that shows the terms text.
 */
package com.app.bmspulsa.databinding;

import android.widget.ScrollView;
import android.widget.TextView;

/**
 * View binding of R.layout.fragment_terms_of_conditions, built by TermsOfConditions.
 */
public final class TermsOfConditionsBinding {
    private final ScrollView rootView;
    public final TextView tvTermsOfConditions;

    public TermsOfConditionsBinding(ScrollView rootView, TextView tvTermsOfConditions) {
        this.rootView = rootView;
        this.tvTermsOfConditions = tvTermsOfConditions;
    }

    public ScrollView getRoot() {
        return rootView;
    }
}
