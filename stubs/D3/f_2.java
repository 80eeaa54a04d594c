// Stand-in for kotlin.ranges.IntRange (renamed D3.f_2).
package D3;

public final class f_2 extends d_2 {
    public f_2(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }
}
