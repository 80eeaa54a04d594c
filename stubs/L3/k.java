// Stand-in for the R8-merged flowOf(value) flow (renamed L3.k).
package L3;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class k implements g_2 {
    public final int kind;
    public final Object value;

    public k(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return FlowKt.flowOf(value).collect(collector, continuation);
    }
}
