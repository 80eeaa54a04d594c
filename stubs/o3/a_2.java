// Stand-in for kotlin.coroutines.intrinsics.CoroutineSingletons (renamed o3.a_2).
package o3;

public final class a_2 {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
