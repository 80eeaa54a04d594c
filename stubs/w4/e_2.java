// Stand-in for okio's accept-every-entry zip predicate (renamed w4.e_2).
package w4;

public final class e_2 implements kotlin.jvm.functions.Function1<Object, Object> {
    public static final e_2 p = new e_2();

    public Object invoke(Object entry) {
        return Boolean.TRUE;
    }
}
