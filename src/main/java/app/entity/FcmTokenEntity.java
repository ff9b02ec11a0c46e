/*
 * Immutable pair of a non-null token and a synced flag, with equality and hashing over both. The
 * constructor throws on a null token, so hashCode can call token.hashCode() without a guard. For
 * token "a" and synced true the hash is 97*31 + 1 = 3008.
 */
package app.entity;

import kotlin.jvm.internal.Intrinsics;

public final class FcmTokenEntity {

    public final String token;
    public final boolean synced;

    public FcmTokenEntity(String token, boolean synced) {
        Intrinsics.checkNotNullParameter(token, "token");
        this.token = token;
        this.synced = synced;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FcmTokenEntity)) {
            return false;
        }
        FcmTokenEntity other = (FcmTokenEntity) obj;
        if (!Intrinsics.areEqual(this.token, other.token)) {
            return false;
        }
        return this.synced == other.synced;
    }

    @Override
    public final int hashCode() {
        return (this.synced ? 1 : 0) + (this.token.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "FcmTokenEntity(token=" + this.token + ", synced=" + this.synced + ")";
    }
}
