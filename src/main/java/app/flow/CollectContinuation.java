/*
 * Resume state for CollectTransform.emit, which reads result and label from this object to
 * continue at the step where it suspended.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public final CollectTransform owner;
    public int label;

    public CollectContinuation(CollectTransform owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sign bit marks a resumed call for the suspend function's state machine
        label |= Integer.MIN_VALUE;
        // Re-enters emit with a null value and this object; emit's return value, possibly the
        // suspension marker, goes straight back to the resumer.
        return owner.emit(null, this);
    }
}
