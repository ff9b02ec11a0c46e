package com.app.bmspulsa.ui.transaksi;

import android.net.Uri;

import app.parcel.c_2;

/**
 * Routes a Uri to one of two share handlers. Selector 0 goes to WhatsApp; any other value goes to
 * Telegram.
 */
public final class ReportsUriCallback implements c_2 {
    public final int selector;
    public final ReportsFragment fragment;

    public ReportsUriCallback(ReportsFragment reportsFragment, int i) {
        this.selector = i;
        fragment = reportsFragment;
    }

    @Override
    public final void a(Object obj) {
        int selector = this.selector;
        ReportsFragment fragment = this.fragment;
        Uri uri = (Uri) obj;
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
