// Stand-in for kotlin.text.StringsKt (StringsJVM part, renamed G3.m_2).
package G3;

import kotlin.text.StringsKt;

public class m_2 {
    public static boolean d0(int thisOffset, int otherOffset, int length, String text, String other, boolean ignoreCase) {
        return StringsKt.regionMatches(text, thisOffset, other, otherOffset, length, ignoreCase);
    }

    public static boolean g0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
