/*
 * Holds only a private log tag string, visible within this class alone.
 */
package com.app.bmspulsa.ui.transaksi;

public final class ReportsFragmentKt {
    private static final String TAG = "ReportsFragment";
}
