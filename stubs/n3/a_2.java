// Stand-in for kotlin.coroutines.AbstractCoroutineContextElement (renamed n3.a_2).
package n3;

public abstract class a_2 implements h_2 {
    public final i_2 n;

    public a_2(i_2 key) {
        this.n = key;
    }

    @Override
    public i_2 getKey() {
        return n;
    }

    @Override
    public h_2 A(i_2 key) {
        return g_2.e(this, key);
    }

    @Override
    public j_2 d(i_2 key) {
        return g_2.h(this, key);
    }

    @Override
    public Object n(Object initial, kotlin.jvm.functions.Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public j_2 t(j_2 context) {
        return g_2.i(this, context);
    }
}
