// Stand-in for androidx.recyclerview.widget.LinearLayoutManager.SavedState, whose fields are
// package-private: the anchor position, anchor offset and layout direction read from a parcel.
package recyclerview;

public final class LinearLayoutSavedState {
    public int anchorPosition;
    public int anchorOffset;
    public boolean anchorLayoutFromEnd;
}
