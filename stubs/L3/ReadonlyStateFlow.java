// Stand-in for kotlinx.coroutines.flow.ReadonlyStateFlow (asStateFlow()); n is the state flow it reads.
package L3;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ReadonlyStateFlow implements g_2 {
    public final W_2 n;

    public ReadonlyStateFlow(W_2 n) {
        this.n = n;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return n.collect(collector, continuation);
    }
}
