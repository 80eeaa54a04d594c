/*
 * Holds the suspension state for MediaRepository.fetch, keeping only the resumed value and the
 * resume label. On resume it re-enters fetch with itself as the continuation.
 */
package app.media;

public final class MediaRepositoryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;
    public final MediaRepository repository;

    public MediaRepositoryContinuation(MediaRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the label so the suspended call resumes instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetch(null, null, this);
    }
}
