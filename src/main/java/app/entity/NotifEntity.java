/*
 * Immutable record of an int id, a non-null title and body, and a long timestamp, with equals,
 * hashCode and toString over all four. The constructor throws on a null title or body, so those
 * fields are never null afterward.
 */
package app.entity;

import app.util.HashUtils;

import kotlin.jvm.internal.Intrinsics;

public final class NotifEntity {

    public final int id;
    public final String title;
    public final String body;
    public final long timestamp;

    public NotifEntity(int id, String title, String body, long timestamp) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(body, "body");
        this.id = id;
        this.title = title;
        this.body = body;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotifEntity)) {
            return false;
        }
        NotifEntity other = (NotifEntity) obj;
        // Intrinsics.areEqual is used for title and body even though the constructor keeps them
        // non-null; here it gives the same result as String.equals.
        if (this.id != other.id || !Intrinsics.areEqual(this.title, other.title) || !Intrinsics.areEqual(this.body, other.body)) {
            return false;
        }
        return this.timestamp == other.timestamp;
    }

    @Override
    public final int hashCode() {
        // title and body go through HashUtils.combineString after id is folded in first.
        // Long.hashCode(timestamp) is added last, so for example a timestamp of 5 adds 5 to the
        // combined value.
        return Long.hashCode(this.timestamp) + HashUtils.combineString(this.body,
                HashUtils.combineString(this.title, Integer.hashCode(this.id) * 31,
                        31), 31);
    }

    @Override
    public final String toString() {
        return "NotifEntity(id=" + this.id + ", title=" + this.title + ", body=" + this.body + ", timestamp=" + this.timestamp + ")";
    }
}
