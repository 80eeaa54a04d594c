// Stand-in for Guava ImmutableList.Builder (renamed d3.N_2).
package d3;

import java.util.ArrayList;

public class N_2 {
    private final ArrayList<Object> items = new ArrayList<>();

    public N_2 a(Object item) {
        // Takes null, which Guava rejects.
        items.add(item);
        return this;
    }

    public l0_2 h() {
        return new l0_2(items.toArray());
    }
}
