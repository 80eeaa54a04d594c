// Stand-in for kotlinx.coroutines.internal ThreadContextKt + LimitedDispatcherKt (renamed O3.a_2). This player sets no thread context elements.
package O3;

public final class a_2 {
    public static final Object d = new Object();

    public static void a(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
        }
    }

    public static Object k(kotlin.coroutines.CoroutineContext context) {
        return 0;
    }

    public static Object l(n3.j_2 context, Object countOrElement) {
        return d;
    }

    public static void g(n3.j_2 context, Object oldState) {
    }
}
