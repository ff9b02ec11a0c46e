package com.app.bmspulsa.util

// TransaksiAdapter imports formatTransaksiDate as a String extension; the formatting itself stays
// in DateExtKt.
fun String.formatTransaksiDate(): String = DateExtKt.formatTransaksiDate(this)
