// Stand-in for kotlin.text.StringsKt under its R8 name "f9.m_2": s1(s, old, new) = s.replace(old, new).
package f9;

import kotlin.text.StringsKt;

public final class m_2 {
    private m_2() {
    }

    public static String s1(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
