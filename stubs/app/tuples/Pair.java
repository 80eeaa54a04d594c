// Stand-in for kotlin.Pair (renamed app.tuples.Pair; same as j3.f_2).
package app.tuples;

public final class Pair extends j3.f_2 {
    public Pair(Object first, Object second) {
        super(first, second);
    }
}
