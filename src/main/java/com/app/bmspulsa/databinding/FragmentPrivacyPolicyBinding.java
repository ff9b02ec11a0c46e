/*
 * Holds the privacy policy screen's scroll root and the single TextView that carries the policy
 * text.
 */
package com.app.bmspulsa.databinding;

import android.widget.ScrollView;
import android.widget.TextView;

/**
 * View binding of R.layout.fragment_privacy_policy, built by PrivacyPolicyFragment.
 */
public final class FragmentPrivacyPolicyBinding {
    /**
     * Public, unlike most of the other bindings' roots, so it can be read directly as well as
     * through getRoot.
     */
    public final ScrollView rootView;
    public final TextView tvPrivacyPolicy;

    public FragmentPrivacyPolicyBinding(ScrollView rootView, TextView tvPrivacyPolicy) {
        this.rootView = rootView;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
    }

    public ScrollView getRoot() {
        return rootView;
    }
}
