// Stand-in for kotlin.jvm.internal.Reflection (renamed y3.t_2).
package y3;

public final class t_2 {
    public static kotlin.reflect.KClass a(Class<?> cls) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(cls);
    }
}
