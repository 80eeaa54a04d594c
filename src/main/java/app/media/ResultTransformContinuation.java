package app.media;

import app.net.flow.ResultTransform;

/**
 * Holds the resume point for ResultTransform.emit. The value given on resume is kept in result before
 * d is called again.
 */
public final class ResultTransformContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;
    public final ResultTransform transform;

    public ResultTransformContinuation(ResultTransform transform, n3.d_2 completion) {
        super(completion);
        this.transform = transform;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the label so the suspended call resumes instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.transform.emit(null, this);
    }
}
