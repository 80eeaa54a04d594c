// Stand-in for kotlinx.coroutines.flow.CallbackFlowBuilder (renamed L3.c_2): hands collection on to the real flow.
package L3;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class c_2 implements g_2 {
    public final Flow flow;

    public c_2(Flow flow) {
        this.flow = flow;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }
}
