// Stand-in for kotlin.collections.ArraysKt (renamed k3.h_2).
package k3;

public final class h_2 {
    public static boolean L0(Object[] array, Object element) {
        return kotlin.collections.ArraysKt.contains(array, element);
    }
}
