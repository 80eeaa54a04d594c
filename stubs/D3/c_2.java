// Stand-in for kotlin.ranges.CharRange (renamed D3.c_2).
package D3;

import java.util.Iterator;

public final class c_2 implements Iterable<Character> {
    private final kotlin.ranges.CharRange range;

    public c_2(char start, char endInclusive) {
        this.range = new kotlin.ranges.CharRange(start, endInclusive);
    }

    @Override
    public Iterator<Character> iterator() {
        return range.iterator();
    }
}
