/*
 * Continuation for MediaRepository.queryAlbumsI. On resume it records the value in result, sets
 * the top bit of label, and re-enters queryAlbumsI passing null and itself.
 */
package app.media;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AlbumQueryContinuationI extends ContinuationImpl {
    public Object result;
    public int label;
    public final MediaRepository owner;

    public AlbumQueryContinuationI(MediaRepository mediaRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = mediaRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.queryAlbumsI(null, this);
    }
}
