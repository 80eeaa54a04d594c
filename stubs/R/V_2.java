// Stand-in for an R8-merged iterator; kind 6 walks kotlin's EnumEntries (renamed R.V_2).
package R;

import java.util.Iterator;

public final class V_2 implements Iterator {
    public final int kind;
    private final Iterator it;

    public V_2(int kind, Object entries) {
        this.kind = kind;
        this.it = ((Iterable) entries).iterator();
    }

    @Override
    public boolean hasNext() {
        return it.hasNext();
    }

    @Override
    public Object next() {
        return it.next();
    }
}
