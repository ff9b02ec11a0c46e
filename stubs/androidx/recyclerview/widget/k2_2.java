// Stand-in for androidx.recyclerview.widget.StaggeredGridLayoutManager.SavedState under its R8
// name "k2_2": o = anchorPosition, p = visibleAnchorPosition, q/r = spanOffsetsSize/spanOffsets,
// s/t = spanLookupSize/spanLookup, u = fullSpanItems, v = reverseLayout, w = anchorLayoutFromEnd,
// x = lastLayoutRTL.
package androidx.recyclerview.widget;

import java.util.List;

public final class k2_2 {
    public int o;
    public int p;
    public int q;
    public int[] r;
    public int s;
    public int[] t;
    public List u;
    public boolean v;
    public boolean w;
    public boolean x;
}
