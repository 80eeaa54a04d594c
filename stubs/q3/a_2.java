// Stand-in for kotlin.enums.EnumEntries (renamed q3.a_2): the list of an enum's constants.
package q3;

import java.util.AbstractList;

public final class a_2 extends AbstractList<Object> {
    private final Object[] entries;

    public a_2(Object[] entries) {
        this.entries = entries.clone();
    }

    @Override
    public Object get(int index) {
        return entries[index];
    }

    @Override
    public int size() {
        return entries.length;
    }
}
