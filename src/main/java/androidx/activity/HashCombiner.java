package androidx.activity;

/**
 * The app's R8-outlined hashCode steps of its data classes (R8 placed them in this package):
 * (hash + field.hashCode()) * multiplier, a null String counting as 0.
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
