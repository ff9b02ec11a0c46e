// Stand-in for androidx.recyclerview.widget.StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem,
// a package-private class: the position, gap direction and gaps per span read from a parcel.
package recyclerview;

public final class FullSpanItem {
    public int position;
    public int gapDir;
    public int[] gapPerSpan;
    public boolean hasUnwantedGapAfter;
}
