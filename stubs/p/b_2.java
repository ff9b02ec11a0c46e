// Stand-in for CardView's shadow padding helpers under the R8 name "p.b_2", which the card code
// merged into app/paging/util/PagingHelper calls: a gives the padding above and below the card,
// b the padding at its sides. Both take the shadow size, and add the corner radius when the
// corners must not overlap the content.
package p;

public final class b_2 {
    private b_2() {
    }

    public static float a(float shadow, float corner, boolean keepCornersClear) {
        return keepCornersClear ? shadow + corner : shadow;
    }

    public static float b(float shadow, float corner, boolean keepCornersClear) {
        return a(shadow, corner, keepCornersClear);
    }
}
