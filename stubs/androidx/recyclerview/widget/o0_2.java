// Stand-in for androidx.recyclerview.widget.LinearLayoutManager.SavedState (package-private
// fields) under its R8 name "o0_2": o = anchorPosition, p = anchorOffset, q = anchorLayoutFromEnd.
package androidx.recyclerview.widget;

public final class o0_2 {
    public int o;
    public int p;
    public boolean q;
}
