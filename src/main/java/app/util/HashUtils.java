package app.util;

/**
 * The app's R8-outlined pieces of data-class hashCode and toString: one hashCode step folds a
 * field into the running hash, (hash + field.hashCode()) * multiplier.
 */
public final class HashUtils {
    private HashUtils() {
    }

    public static int combineInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    /** Appends the last field and the closing character, and returns the built string. */
    public static String appendAndBuild(StringBuilder sb, Object value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
