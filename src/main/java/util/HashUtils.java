package util;

/**
 * The app's R8-outlined StringBuilder chain of its long HTML texts: appends each part in order.
 */
public final class HashUtils {
    private HashUtils() {
    }

    public static void appendAll(StringBuilder sb, String... parts) {
        for (String part : parts) {
            sb.append(part);
        }
    }
}
