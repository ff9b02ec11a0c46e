// Stand-in for R8's merged static bucket "e8.a_2" of the release build. Each member hands on to
// the library that has the work: kotlin.jvm.internal.Intrinsics (p, o, m, e, y0, checkParameterNotNull,
// checkNotNull), kotlin.ResultKt (B, x0), kotlin.text.StringsKt (B0) and play-services'
// SafeParcelWriter (beginObjectHeader, writeHeader, write*, finishObjectHeader). Y() and P() are
// the app's own receipt header and footer texts (ESC/POS markup), outlined into the same bucket.
package e8;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class a_2 {
    private a_2() {
    }

    /** Intrinsics.checkNotNullParameter(value, name). */
    public static void p(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** Intrinsics.checkNotNullExpressionValue(value, expression). */
    public static void o(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.checkNotNull(value). */
    public static void m(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean e(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    /** lateinit property read before it was set. */
    public static void y0(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void checkParameterNotNull(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** runCatching's failure value: a kotlin.Result failure holding the exception (see m8.g_2). */
    public static Object B(Throwable exception) {
        return new m8.g_2(exception);
    }

    /** Result.throwOnFailure on a coroutine's resume value. */
    public static void x0(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** String.trimIndent(). */
    public static String B0(String text) {
        return StringsKt.trimIndent(text);
    }

    // --- SafeParcelWriter (magic 20293 = the object header id) ---

    public static int beginObjectHeader(Parcel parcel, int magic) {
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    /** Field header of a fixed-size field: size in the high 16 bits, id in the low ones. */
    public static void writeHeader(Parcel parcel, int id, int size) {
        parcel.writeInt((size << 16) | id);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        SafeParcelWriter.writeString(parcel, id, value, false);
    }

    public static void writeIBinder(Parcel parcel, int id, IBinder value) {
        SafeParcelWriter.writeIBinder(parcel, id, value, false);
    }

    public static <T extends Parcelable> void writeTypedArray(Parcel parcel, int id, T[] values, int flags) {
        SafeParcelWriter.writeTypedArray(parcel, id, values, flags, false);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value) {
        SafeParcelWriter.writeBundle(parcel, id, value, false);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, false);
    }

    public static void finishObjectHeader(Parcel parcel, int headerStart) {
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    // --- the app's receipt texts (32-column ESC/POS markup) ---

    /** Receipt header. */
    public static String Y() {
        return "[C]<b>STRUK PEMBELIAN</b>\n--------------------------------";
    }

    /** Receipt footer. */
    public static String P() {
        return "[C]Terima kasih atas pembelian Anda";
    }
}
