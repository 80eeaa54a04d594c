// Stand-in for kotlin.ranges.IntProgression (renamed D3.d_2): n first, o last, p step.
package D3;

import java.util.Iterator;

public class d_2 implements Iterable<Integer> {
    public final int n;
    public final int o;
    public final int p;

    public d_2(int start, int endInclusive, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.n = start;
        this.o = kotlin.internal.ProgressionUtilKt.getProgressionLastElement(start, endInclusive, step);
        this.p = step;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new e_2(n, o, p);
    }
}
