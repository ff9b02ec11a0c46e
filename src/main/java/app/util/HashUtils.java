package app.util;

/**
 * The shared pieces of the app's data-class hashCode and toString: one hashCode step folds a field
 * into the running hash, (hash + field.hashCode()) * multiplier, a null String counting as 0.
 */
public final class HashUtils {
    private HashUtils() {
    }

    /**
     * Example: combineInt(5, 0, 31) gives (0 + 5) * 31 = 155. Overflow wraps as int arithmetic
     * does.
     */
    public static int combineInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    /**
     * A null value adds 0, so combineString(null, 7, 31) gives 217.
     */
    public static int combineString(String value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /**
     * Long.hashCode XORs the high and low halves. For 1L << 32 the hash is 1, so combineLong(1L <<
     * 32, 0, 31) gives 31.
     */
    public static int combineLong(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /** Appends the last field and the closing character, and returns the built string. */
    public static String appendAndBuild(StringBuilder sb, Object value, char end) {
        // value goes through StringBuilder.append(Object), so a null is written as "null".
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
