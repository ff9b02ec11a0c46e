package androidx.activity;

/**
 * The hashCode steps of the app's data classes: (hash + field.hashCode()) * multiplier, a null
 * String counting as 0.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combineString(String value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int combineLong(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
