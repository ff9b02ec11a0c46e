/*
 * Extension shortcut that forwards a date string to DateExtKt.formatTransaksiDate.
 */
package com.app.bmspulsa.util

fun String.formatTransaksiDate(): String = DateExtKt.formatTransaksiDate(this)
