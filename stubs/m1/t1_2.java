// Stand-in for androidx.paging.PageEvent.Insert (internal to paging-common) under its R8 name
// "m1.t1_2": one page-insert event with its placeholders and load states.
package m1;

import java.util.List;

public final class t1_2<T> {
    public final k1_2 loadType;
    public final List<T> pages;
    public final int placeholdersBefore;
    public final int placeholdersAfter;
    public final j1_2 sourceLoadStates;
    public final j1_2 mediatorLoadStates;

    public t1_2(k1_2 loadType, List<T> pages, int placeholdersBefore, int placeholdersAfter,
                j1_2 sourceLoadStates, j1_2 mediatorLoadStates) {
        if (placeholdersBefore < 0 || placeholdersAfter < 0) {
            throw new IllegalArgumentException("placeholders must be >= 0");
        }
        this.loadType = loadType;
        this.pages = pages;
        this.placeholdersBefore = placeholdersBefore;
        this.placeholdersAfter = placeholdersAfter;
        this.sourceLoadStates = sourceLoadStates;
        this.mediatorLoadStates = mediatorLoadStates;
    }
}
