// Stand-in for kotlin.jvm.functions.Function2 (renamed x3.p_2); n is invoke.
package x3;

public interface p_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object n(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return n(p1, p2);
    }
}
