/*
 * Sends a click to one of three static SendMoneyFragment handlers, chosen by the int given at
 * construction, passing along the fragment and the clicked view. 0 and 1 pick the first two
 * handlers, and any other value, including negatives, reaches onCreateView$lambda$31.
 */
package com.app.bmspulsa.ui.deposit;

import android.view.View;

public final class SendMoneyClickListener implements View.OnClickListener {
    public final int id;
    public final SendMoneyFragment fragment;

    public SendMoneyClickListener(SendMoneyFragment sendMoneyFragment, int id) {
        this.id = id;
        this.fragment = sendMoneyFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = this.id;
        SendMoneyFragment sendMoneyFragment = this.fragment;
        switch (id) {
            case 0:
                SendMoneyFragment.onCreateView$lambda$0(sendMoneyFragment, view);
                return;
            case 1:
                SendMoneyFragment.onCreateView$lambda$4(sendMoneyFragment, view);
                return;
            default:
                SendMoneyFragment.onCreateView$lambda$31(sendMoneyFragment, view);
                return;
        }
    }
}
