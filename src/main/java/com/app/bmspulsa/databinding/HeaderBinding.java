/*
 * Binds an already inflated date-group header row and keeps its root and its one label, for
 * TransaksiAdapter to set the group's date text.
 */
package com.app.bmspulsa.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.bmspulsa.R;

/**
 * View binding of R.layout.item_transaksi_header, the date-group header of TransaksiAdapter.
 */
public final class HeaderBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView textHeader;

    private HeaderBinding(LinearLayout rootView, TextView textHeader) {
        this.rootView = rootView;
        this.textHeader = textHeader;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HeaderBinding bind(View view) {
        // Searches among the children of the given view; the root itself is never matched.
        TextView textHeader = (TextView) ViewBindings.findChildViewById(view, R.id.textHeader);
        if (textHeader == null) {
            // Fails at once with the resource name of the missing id, not later at first use.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.textHeader)));
        }
        // The row's root must be a LinearLayout, or this cast throws ClassCastException.
        return new HeaderBinding((LinearLayout) view, textHeader);
    }
}
