// Stand-in for kotlinx.coroutines.flow.StateFlowImpl (renamed L3.W_2; k = getValue) over a real MutableStateFlow.
package L3;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class W_2 implements g_2 {
    public final MutableStateFlow flow;

    public W_2(Object initial) {
        this.flow = StateFlowKt.MutableStateFlow(initial);
    }

    public Object k() {
        return flow.getValue();
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }
}
