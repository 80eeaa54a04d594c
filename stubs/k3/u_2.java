// Stand-in for kotlin.collections.IntIterator (renamed k3.u_2); a is nextInt.
package k3;

public abstract class u_2 extends kotlin.collections.IntIterator {
    public abstract int a();

    @Override
    public int nextInt() {
        return a();
    }
}
