/*
 * Reformats a timestamp text into day/month/year with time for display. It tries two input
 * patterns in turn and returns the input unchanged when neither parses.
 */
package com.app.bmspulsa.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DateExtKt {
    public static final String formatTransaksiDate(String dateText) {
        Object parsed;
        Intrinsics.checkNotNullParameter(dateText, "<this>");
        try {
            // Plain format is tried before the ISO one. The ISO 'Z' marks UTC, so that pattern
            // parses in UTC and the result is shown in the device's zone.
            SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            // The formatters are created anew on each call. SimpleDateFormat is not thread-safe,
            // so none are shared between callers.
            List<SimpleDateFormat> inputFormats = CollectionsKt.listOf(new SimpleDateFormat[]{new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()), isoFormat});
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault());
            String formatted = null;
            Date date = null;
            // Try each input pattern until one parses
            for (SimpleDateFormat inputFormat : inputFormats) {
                try {
                    // parse reads from the start of the text and may ignore trailing characters,
                    // so text with extra content after the seconds can still match the plain
                    // pattern.
                    parsed = inputFormat.parse(dateText);
                } catch (Throwable th) {
                    // A parse failure is wrapped as a Result failure and turned into null just
                    // below, which lets the loop go on to the next pattern instead of exiting.
                    parsed = ResultKt.createFailure(th);
                }
                if (parsed instanceof Result.Failure) {
                    parsed = null;
                }
                date = (Date) parsed;
                if (date != null) {
                    break;
                }
            }
            // Example: text matching the plain pattern keeps its clock time, and only its date
            // parts are reordered to day, month, year with slashes.
            if (date != null) {
                formatted = outputFormat.format(date);
            }
            if (formatted == null) {
                return dateText;
            }
            return formatted;
        } catch (Exception unused) {
        }
        // Reached when an exception escapes the block above, such as one from building the
        // formatters; the caller gets the input text as is.
        return dateText;
    }
}
