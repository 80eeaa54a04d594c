// Stand-in for kotlin.coroutines.EmptyCoroutineContext (renamed n3.k).
package n3;

public final class k implements j_2 {
    public static final k n = new k();

    @Override
    public h_2 A(i_2 key) {
        return null;
    }

    @Override
    public j_2 d(i_2 key) {
        return this;
    }

    @Override
    public Object n(Object initial, kotlin.jvm.functions.Function2 operation) {
        return initial;
    }

    @Override
    public j_2 t(j_2 context) {
        return context;
    }
}
