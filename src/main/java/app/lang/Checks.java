package app.lang;

import kotlin.jvm.internal.Intrinsics;

/**
 * The app's R8-outlined null and equality checks of its data classes (name first, value second),
 * handing on to kotlin.jvm.internal.Intrinsics.
 */
public final class Checks {
    private Checks() {
    }

    public static void checkParameterNotNull(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }
}
