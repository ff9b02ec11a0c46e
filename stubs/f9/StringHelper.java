// Stand-in for kotlin.text.StringsKt under the half-renamed name "f9.StringHelper":
// containsText(text, other) = text.contains(other) (case-sensitive); a null text contains nothing.
package f9;

import kotlin.text.StringsKt;

public final class StringHelper {
    private StringHelper() {
    }

    public static boolean containsText(CharSequence text, CharSequence other) {
        return text != null && StringsKt.contains(text, other, false);
    }
}
