/*
 * Passes an activity-result Uri, together with the fragment, to one of two static ReportsFragment
 * methods chosen by the selector set in the constructor.
 */
package com.app.bmspulsa.ui.transaksi;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

public final class ReportsUriCallback implements ActivityResultCallback<Uri> {
    public final int selector;
    public final ReportsFragment fragment;

    public ReportsUriCallback(ReportsFragment reportsFragment, int selector) {
        this.selector = selector;
        fragment = reportsFragment;
    }

    @Override
    public final void onActivityResult(Uri uri) {
        int selector = this.selector;
        ReportsFragment fragment = this.fragment;
        // Selector 0 calls openWhatsApp$lambda$6 and every other value calls
        // openTelegram$lambda$10. The Uri is passed on as received, null included.
        switch (selector) {
            case 0:
                ReportsFragment.openWhatsApp$lambda$6(fragment, uri);
                return;
            default:
                ReportsFragment.openTelegram$lambda$10(fragment, uri);
                return;
        }
    }
}
