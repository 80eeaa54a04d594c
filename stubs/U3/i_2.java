// Stand-in for the empty descriptor-builder lambda of kotlinx.serialization (renamed U3.i_2).
package U3;

public final class i_2 implements kotlin.jvm.functions.Function1<Object, Object> {
    public static final i_2 o = new i_2();

    public Object invoke(Object builder) {
        return kotlin.Unit.INSTANCE;
    }
}
