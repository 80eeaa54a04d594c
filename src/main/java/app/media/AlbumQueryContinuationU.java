/*
 * Continuation for MediaRepository.queryAlbumsU. On resume it saves the incoming value in result,
 * sets the sign bit of label, and calls queryAlbumsU again with null and this object.
 */
package app.media;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AlbumQueryContinuationU extends ContinuationImpl {
    public Object result;
    public int label;
    public final MediaRepository owner;

    public AlbumQueryContinuationU(MediaRepository mediaRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = mediaRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.queryAlbumsU(null, this);
    }
}
