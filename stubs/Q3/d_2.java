// Stand-in for kotlinx.coroutines.scheduling.DefaultScheduler (renamed Q3.d_2); p hands on to Dispatchers.Default.
package Q3;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public class d_2 extends CoroutineDispatcher {
    public static final d_2 p = new d_2(Dispatchers.getDefault());
    private final CoroutineDispatcher d;

    d_2(CoroutineDispatcher delegate) {
        d = delegate;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        d.dispatch(context, block);
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return d.isDispatchNeeded(context);
    }
}
