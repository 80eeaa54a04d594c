// Stand-in for Guava ImmutableList (renamed d3.Q_2).
package d3;

import java.util.AbstractList;
import java.util.Collection;

public abstract class Q_2 extends AbstractList<Object> {
    public static N_2 i() {
        return new N_2();
    }

    public static l0_2 k(Collection items) {
        // Copies nulls too, which Guava rejects.
        return new l0_2(items.toArray());
    }

    public static l0_2 of(Object... items) {
        return new l0_2(items.clone());
    }
}
