/*
 * Formats amounts as rupiah text with dots between thousands groups. The Integer overload widens
 * to Long and shares its null handling.
 */
package com.app.bmspulsa.util;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RupiahExtKt {
    public static final String toRupiah(double amount) {
        // The cast to long drops the fraction, so 1999.99 becomes 1999 before formatting; NaN
        // becomes 0.
        String format = String.format("Rp %,d", Arrays.copyOf(new Object[]{Long.valueOf((long) amount)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
        // With a locale that groups by commas, "Rp 1,500,000" becomes "Rp 1.500.000". With a
        // locale that already groups with dots, there is nothing to replace.
        return StringsKt.replace(format, ",", ".", false);
    }

    public static final String toRupiah(Integer amount) {
        Long longAmount;
        if (amount != null) {
            longAmount = Long.valueOf(amount.intValue());
        } else {
            longAmount = null;
        }
        // A null Integer arrives here as a null Long and so prints "-".
        return toRupiah(longAmount);
    }

    public static final String toRupiah(Long amount) {
        String text = "-";
        // Null yields "-" instead of a formatted amount.
        if (amount != null) {
            String format = String.format("Rp %,d", Arrays.copyOf(new Object[]{amount}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
            text = StringsKt.replace(format, ",", ".", false);
        }
        return text;
    }
}
