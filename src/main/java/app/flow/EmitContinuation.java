package app.flow;

import app.net.flow.ResultTransform;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume state for ResultTransform.emit. Resuming re-enters emit with a null value and this
 * object, which supplies result and label.
 */
public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public final ResultTransform owner;
    public int label;

    public EmitContinuation(ResultTransform owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sign bit marks a resumed call for the suspend function's state machine
        label = (label | Integer.MIN_VALUE);
        return owner.emit(null, this);
    }
}
