// Stand-in for kotlinx.coroutines.flow.internal.SafeCollector (renamed M3.z_2; t = releaseIntercepted).
package M3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Unlike the library, emit skips the context-preservation check.
 */
public final class z_2 implements FlowCollector<Object> {
    public final FlowCollector collector;
    public final CoroutineContext context;

    public z_2(FlowCollector collector, CoroutineContext context) {
        this.collector = collector;
        this.context = context;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return collector.emit(value, continuation);
    }

    public void t() {
    }
}
