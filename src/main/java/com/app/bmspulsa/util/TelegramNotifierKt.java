/*
 * Returns the current time as day-month-year and time, formatted with the Indonesian locale and
 * followed by the literal text WIB.
 */
package com.app.bmspulsa.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class TelegramNotifierKt {
    static final String nowFormatted() {
        // The clock reading uses the device's default time zone, and WIB is fixed text added
        // whatever that zone is.
        String format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss 'WIB'", new Locale("id", "ID")).format(new Date());
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }
}
