package com.app.bmspulsa.util;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RupiahExtKt {
    /**
     * Drops the fractional part, then uses dots as thousand separators: 1234567.9 gives "Rp
     * 1.234.567".
     */
    public static final String toRupiah(double d) {
        String format = String.format("Rp %,d", Arrays.copyOf(new Object[]{Long.valueOf((long) d)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
        return StringsKt.replace(format, ",", ".", false);
    }

    /**
     * null passes through and shows "-".
     */
    public static final String toRupiah(Integer num) {
        Long l;
        if (num != null) {
            l = Long.valueOf((long) num.intValue());
        } else {
            l = null;
        }
        return toRupiah(l);
    }

    public static final String toRupiah(Long l) {
        // "-" is shown when no amount is given.
        String str = "-";
        if (l != null) {
            String format = String.format("Rp %,d", Arrays.copyOf(new Object[]{l}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
            str = StringsKt.replace(format, ",", ".", false);
        }
        return str;
    }
}
