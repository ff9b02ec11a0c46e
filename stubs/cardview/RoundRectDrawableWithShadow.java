// Stand-in for the shadow padding helpers of androidx.cardview.widget.RoundRectDrawableWithShadow,
// which cardview keeps package-private, as the card code in app/paging/util/PagingHelper calls
// them: calculateVerticalPadding gives the padding above and below the card,
// calculateHorizontalPadding the padding at its sides. Both take the shadow size, and add the
// corner radius when the corners must not overlap the content.
package cardview;

public final class RoundRectDrawableWithShadow {
    private RoundRectDrawableWithShadow() {
    }

    public static float calculateVerticalPadding(float shadow, float corner, boolean keepCornersClear) {
        // Cardview uses 1.5 times the shadow here, and adds (1 − cos 45°) times the corner.
        return keepCornersClear ? shadow + corner : shadow;
    }

    public static float calculateHorizontalPadding(float shadow, float corner, boolean keepCornersClear) {
        return calculateVerticalPadding(shadow, corner, keepCornersClear);
    }
}
