// Stand-in for kotlin.ranges.IntProgressionIterator (renamed D3.e_2); p is hasNext.
package D3;

import java.util.NoSuchElementException;

public final class e_2 extends k3.u_2 {
    private final int step;
    private final int last;
    private int next;
    public boolean p;

    public e_2(int first, int last, int step) {
        this.step = step;
        this.last = last;
        this.p = step > 0 ? first <= last : first >= last;
        this.next = p ? first : last;
    }

    @Override
    public boolean hasNext() {
        return p;
    }

    @Override
    public int a() {
        int value = next;
        if (value == last) {
            if (!p) {
                throw new NoSuchElementException();
            }
            p = false;
        } else {
            next += step;
        }
        return value;
    }
}
