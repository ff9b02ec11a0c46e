// Stand-in for kotlin.jvm.internal.Intrinsics under the renamed name "runtime.RuntimeChecks", as
// called by the WorkManager entities merged into app/storage (name first, value second).
package runtime;

import kotlin.jvm.internal.Intrinsics;

public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    public static void checkParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }
}
