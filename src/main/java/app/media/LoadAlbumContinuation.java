/*
 * Holds the suspension state for LibraryRepository.loadAlbum, keeping the resumed value, the
 * resume label and a saved repository slot. On resume it calls loadAlbum again with itself as the
 * continuation.
 */
package app.media;

public final class LoadAlbumContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public LibraryRepository savedRepository;
    public Object result;
    public int label;
    public final LibraryRepository repository;

    public LoadAlbumContinuation(LibraryRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the label so the suspended call resumes instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadAlbum(null, null, this);
    }
}
