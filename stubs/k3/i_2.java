// Stand-in for kotlin.collections.CollectionsKt (___CollectionsKt part, renamed k3.i_2).
package k3;

import app.random.AbstractRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.collections.CollectionsKt;

public final class i_2 {
    public static Object N0(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    @SuppressWarnings("unchecked")
    public static String S0(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, x3.l_2 transform, int mask) {
        return CollectionsKt.joinToString(items, separator == null ? ", " : separator, prefix == null ? "" : prefix,
                postfix == null ? "" : postfix, -1, "...", (kotlin.jvm.functions.Function1) transform);
    }

    public static ArrayList W0(Iterable first, Iterable second) {
        return (ArrayList) CollectionsKt.plus(first, second);
    }

    public static ArrayList Y0(Iterable first, Iterable second) {
        return (ArrayList) CollectionsKt.plus(first, second);
    }

    public static Object Z0(Collection items, AbstractRandom random) {
        if (items.isEmpty()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        return CollectionsKt.elementAt(items, random.nextInt(items.size()));
    }

    public static List g1(Iterable items) {
        return CollectionsKt.toList(items);
    }
}
