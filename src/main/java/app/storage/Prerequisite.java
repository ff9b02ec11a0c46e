/*
 * Immutable link from an item id to one prerequisite id.
 */
package app.storage;

import kotlin.jvm.internal.Intrinsics;

public final class Prerequisite {
    public final String itemId;
    public final String prerequisiteId;
    public Prerequisite(String itemId, String prerequisiteId) {
        // Only prerequisiteId is rejected when null; itemId may be null.
        Intrinsics.checkNotNullParameter(prerequisiteId, "prerequisiteId");
        this.itemId = itemId;
        this.prerequisiteId = prerequisiteId;
    }
}
