/*
 * Continuation for ResultTransform.emit. On resume it records the value in L$0, marks label with
 * its sign bit, and re-enters emit passing a null value and this continuation.
 */
package app.media;

import app.net.flow.ResultTransform;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceContinuationS extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final ResultTransform source;

    public SourceContinuationS(ResultTransform source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
