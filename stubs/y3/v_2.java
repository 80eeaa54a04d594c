// Stand-in for kotlin.jvm.internal.ArrayIteratorKt (renamed y3.v_2).
package y3;

import java.util.Iterator;

public final class v_2 {
    public static Iterator e(Object[] array) {
        return kotlin.jvm.internal.ArrayIteratorKt.iterator(array);
    }
}
