// Stand-in for a renamed kotlinx.coroutines.flow take(count) flow (C4.b0_2).
package C4;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class b0_2 implements L3.g_2 {
    public final L3.g_2 source;
    public final int count;

    public b0_2(L3.g_2 source, int count) {
        this.source = source;
        this.count = count;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return FlowKt.take(source, count).collect(collector, continuation);
    }
}
