// Stand-in for the empty descriptor-builder lambda of kotlinx.serialization (renamed U3.i_2).
package U3;

public final class i_2 implements x3.l_2 {
    public static final i_2 o = new i_2();

    public Object b(Object builder) {
        return kotlin.Unit.INSTANCE;
    }
}
