/*
 * Holds the FAQ screen's scrolling root and the LinearLayout that the FAQ fragment fills with
 * entries.
 */
package com.app.bmspulsa.databinding;

import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * View binding of R.layout.fragment_faq, built by FaqFragment.
 */
public final class FaqBinding {
    private final ScrollView rootView;
    public final LinearLayout faqContainer;

    public FaqBinding(ScrollView rootView, LinearLayout faqContainer) {
        this.rootView = rootView;
        this.faqContainer = faqContainer;
    }

    public ScrollView getRoot() {
        return rootView;
    }
}
