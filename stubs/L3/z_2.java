// Stand-in for the nullArrayFactory() lambda of kotlinx.coroutines.flow combine (renamed L3.z_2).
package L3;

public final class z_2 implements kotlin.jvm.functions.Function0 {
    public static final z_2 n = new z_2();

    @Override
    public Object invoke() {
        return null;
    }
}
