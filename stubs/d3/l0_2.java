// Stand-in for Guava RegularImmutableList (renamed d3.l0_2).
package d3;

public class l0_2 extends Q_2 {
    private final Object[] items;

    public l0_2(Object[] items) {
        this.items = items;
    }

    public Object get(int index) {
        return items[index];
    }

    public int size() {
        return items.length;
    }
}
