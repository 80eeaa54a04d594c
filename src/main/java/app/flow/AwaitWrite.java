package app.flow;

import app.net.flow.ResultTransform;

/**
 * Resume state for ResultTransform.emit; invokeSuspend stores the result, then calls emit again with this
 * continuation.
 */
public final class AwaitWrite extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ResultTransform owner;

    public AwaitWrite(ResultTransform transform, n3.d_2 continuation) {
        super(continuation);
        this.owner = transform;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
