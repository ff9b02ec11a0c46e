/*
 * Sends a click to one of three static DownlineFragment handlers, chosen by the int given at
 * construction, passing the fragment and the clicked view. 0 means invite and 1 means detail, and
 * any other value, including negatives, calls onRemoveClick$lambda$6.
 */
package com.app.bmspulsa.ui.downline;

import android.view.View;

public final class DownlineClickListener implements View.OnClickListener {
    public final int id;
    public final DownlineFragment fragment;

    public DownlineClickListener(DownlineFragment downlineFragment, int id) {
        this.id = id;
        this.fragment = downlineFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = this.id;
        DownlineFragment downlineFragment = this.fragment;
        switch (id) {
            case 0:
                DownlineFragment.onInviteClick$lambda$4(downlineFragment, view);
                return;
            case 1:
                DownlineFragment.onDetailClick$lambda$5(downlineFragment, view);
                return;
            default:
                DownlineFragment.onRemoveClick$lambda$6(downlineFragment, view);
                return;
        }
    }
}
