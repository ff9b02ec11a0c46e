package com.app.bmspulsa.ui.downline;

import callback.ItemCallback;

/**
 * Holds one ItemCallback; the field is final and set only here.
 */
public final class DownlineHolder {
    public final ItemCallback model;

    public DownlineHolder(ItemCallback itemCallback) {
        this.model = itemCallback;
    }
}
