/*
 * Continuation that carries a DataState and a flow alongside result and label, and on resumption
 * re-enters the static k0 with two null arguments and itself.
 */
package app.flow;

import app.net.flow.DataState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DataContinuation extends ContinuationImpl {
    public DataState state;
    public n0.J_2 flow;
    public Object result;
    public int label;

    public DataContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sign bit marks a resumed call for the suspend function's state machine
        label |= Integer.MIN_VALUE;
        // k0's return value, possibly the suspension marker, is handed back unchanged to whoever
        // resumed this continuation.
        return android.support.v4.media.session.b_2.k0(null, null, this);
    }
}
