// Stand-in for androidx.recyclerview.widget.StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem
// under its R8 name "j2_2": o = position, p = gapDir, q = gapPerSpan, r = hasUnwantedGapAfter.
package androidx.recyclerview.widget;

public final class j2_2 {
    public int o;
    public int p;
    public int[] q;
    public boolean r;
}
