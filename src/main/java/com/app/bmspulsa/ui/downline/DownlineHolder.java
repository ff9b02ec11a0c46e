/*
 * Holds a RecyclerView DiffUtil item comparator in a public final field set once by the
 * constructor.
 */
package com.app.bmspulsa.ui.downline;

import androidx.recyclerview.widget.DiffUtil;

public final class DownlineHolder {
    public final DiffUtil.ItemCallback itemCallback;

    public DownlineHolder(DiffUtil.ItemCallback itemCallback) {
        this.itemCallback = itemCallback;
    }
}
