// Stand-in for kotlin.collections.builders.ListBuilder (renamed l3.c_2).
package l3;

import java.util.ArrayList;
import java.util.ListIterator;

/**
 * Has no read-only build() mode.
 */
public final class c_2 extends ArrayList<Object> {
    @Override
    public ListIterator<Object> listIterator(int index) {
        return new a_2(super.listIterator(index));
    }
}
