/*
 * Resume state for CursorFlowTransform.emit, which reads result and label from this object to
 * continue at the step where it suspended.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RunContinuation extends ContinuationImpl {
    public Object result;
    public final CursorFlowTransform owner;
    public int label;

    public RunContinuation(CursorFlowTransform owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sign bit marks a resumed call for the suspend function's state machine
        label |= Integer.MIN_VALUE;
        // Re-enters emit with a null value; its return value, possibly the suspension marker, goes
        // back to the resumer.
        return owner.emit(null, this);
    }
}
