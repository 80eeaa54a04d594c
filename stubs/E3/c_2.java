// Stand-in for kotlin.reflect.KClass (renamed E3.c_2); c() is simpleName.
package E3;

public interface c_2 extends kotlin.reflect.KClass<Object> {
    default String c() {
        return getSimpleName();
    }
}
