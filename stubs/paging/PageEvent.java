// Stand-in for androidx.paging.PageEvent.Insert, which paging-common declares Kotlin-internal, so
// app/paging/util/PagingHelper.kt can't build one: a page-insert event with its placeholders and
// load states.
package paging;

import androidx.paging.LoadStates;
import androidx.paging.LoadType;

import java.util.List;

public final class PageEvent {
    private PageEvent() {
    }

    public static final class Insert<T> {
        public final LoadType loadType;
        public final List<T> pages;
        public final int placeholdersBefore;
        public final int placeholdersAfter;
        public final LoadStates sourceLoadStates;
        public final LoadStates mediatorLoadStates;

        public Insert(LoadType loadType, List<T> pages, int placeholdersBefore, int placeholdersAfter,
                      LoadStates sourceLoadStates, LoadStates mediatorLoadStates) {
            // Checks both counts for any load type; paging skips the unused side on append or
            // prepend and rejects empty refreshes.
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
}
