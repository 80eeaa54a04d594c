// Stand-in for the { downstream.emit(it) } lambda of UndispatchedContextCollector (renamed M3.G_2).
package M3;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class G_2 implements kotlin.jvm.functions.Function2, java.io.Serializable {
    public final transient FlowCollector downstream;

    public G_2(FlowCollector downstream, Continuation completion) {
        this.downstream = downstream;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return downstream.emit(value, (Continuation) continuation);
    }
}
