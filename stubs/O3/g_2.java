// Stand-in for kotlinx.coroutines.internal.LimitedDispatcher (renamed O3.g_2).
package O3;

/**
 * Ignores parallelism; the library caps concurrently running tasks.
 */
public final class g_2 extends coroutines.CoroutineDispatcher {
    public final coroutines.CoroutineDispatcher dispatcher;
    public final int parallelism;

    public g_2(coroutines.CoroutineDispatcher dispatcher, int parallelism) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
    }

    @Override
    public void dispatch(n3.j_2 context, Runnable runnable) {
        dispatcher.dispatch(context, runnable);
    }
}
