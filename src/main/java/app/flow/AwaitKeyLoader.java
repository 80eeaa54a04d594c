package app.flow;

/**
 * Resume state for FlowTransform.invoke; invokeSuspend stores the result and re-enters invoke with this
 * continuation.
 */
public final class AwaitKeyLoader extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final FlowTransform owner;

    public AwaitKeyLoader(FlowTransform transform, n3.d_2 continuation) {
        super(continuation);
        this.owner = transform;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
