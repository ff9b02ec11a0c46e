// Stand-in for R8's merged static bucket "f5.a_2": I = kotlin.collections.CollectionsKt.listOf.
package f5;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class a_2 {
    private a_2() {
    }

    /** listOf(vararg elements). */
    public static <T> List<T> I(T[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
