// Stand-in for kotlin.jvm.functions.Function0 (renamed x3.a_2); c is invoke.
package x3;

public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
    Object c();

    @Override
    default Object invoke() {
        return c();
    }
}
