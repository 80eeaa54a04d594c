// Stand-in for kotlin.jvm.functions.Function1 (renamed x3.l_2); b is invoke.
package x3;

public interface l_2 extends kotlin.jvm.functions.Function1<Object, Object> {
    Object b(Object p1);

    @Override
    default Object invoke(Object p1) {
        return b(p1);
    }
}
