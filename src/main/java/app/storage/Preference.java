/*
 * Immutable pair of a string key and a nullable Long value, with equality, hashing and toString
 * based on both fields.
 */
package app.storage;

import kotlin.jvm.internal.Intrinsics;

public final class Preference {

    public final Long value;

    public final String key;
    public Preference(String key, Long value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Preference)) return false;
        Preference it = (Preference) o;
        if (!Intrinsics.areEqual(this.key, it.key)) return false;
        if (!Intrinsics.areEqual(this.value, it.value)) return false;
        return true;
    }
    @Override
    public String toString() {
        return "Preference("
                + "key=" + this.key + ", "
                + "value=" + this.value
                + ")";
    }

    @Override
    public int hashCode() {
        // key must be non-null here, although equals() accepts a null key. For example, key "a"
        // with a null value gives 97 * 31 + 0 = 3007.
        int result = this.key.hashCode();
        result = result * 31 + (this.value == null ? 0 : this.value.hashCode());
        return result;
    }
}
