// Stand-in for kotlinx.coroutines.flow.Flow (renamed L3.g_2; c = collect). An implementation overrides one of c or collect.
package L3;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public interface g_2 extends Flow<Object> {
    default Object c(FlowCollector collector, Continuation continuation) {
        return c(collector, continuation instanceof n3.d_2 ? (n3.d_2) continuation : new Cont(continuation));
    }

    default Object c(FlowCollector collector, n3.d_2 continuation) {
        return collect(collector, continuation instanceof Cont ? ((Cont) continuation).k : continuation);
    }

    @Override
    default Object collect(FlowCollector collector, Continuation continuation) {
        return c(collector, continuation);
    }

    // Presents a real Continuation as an n3.d_2 (a ContinuationImpl, so suspensions under it are still dispatched).
    final class Cont extends kotlin.coroutines.jvm.internal.ContinuationImpl implements n3.d_2 {
        final Continuation k;

        Cont(Continuation k) {
            super(k);
            this.k = k;
        }

        @Override
        protected Object invokeSuspend(Object result) {
            kotlin.ResultKt.throwOnFailure(result);
            return result;
        }
    }
}
