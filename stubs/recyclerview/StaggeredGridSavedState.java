// Stand-in for androidx.recyclerview.widget.StaggeredGridLayoutManager.SavedState, whose fields are
// package-private: anchor, span offsets, span lookup, full-span items and layout flags read from a
// parcel.
package recyclerview;

import java.util.List;

public final class StaggeredGridSavedState {
    public int anchorPosition;
    public int visibleAnchorPosition;
    public int spanOffsetsSize;
    public int[] spanOffsets;
    public int spanLookupSize;
    public int[] spanLookup;
    public List<FullSpanItem> fullSpanItems;
    public boolean reverseLayout;
    public boolean anchorLayoutFromEnd;
    public boolean lastLayoutRTL;
}
