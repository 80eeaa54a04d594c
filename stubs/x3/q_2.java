// Stand-in for kotlin.jvm.functions.Function3 (renamed x3.q_2); k is invoke.
package x3;

public interface q_2 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    Object k(Object p1, Object p2, Object p3);

    @Override
    default Object invoke(Object p1, Object p2, Object p3) {
        return k(p1, p2, p3);
    }
}
