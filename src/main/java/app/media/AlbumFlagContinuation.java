/*
 * Holds the suspension state for LibraryRepository.loadAlbums between resumes: the owning
 * repository, a saved repository slot, the last resumed value and the resume label. When the
 * coroutine resumes, it sends control back into loadAlbums.
 */
package app.media;

public final class AlbumFlagContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public LibraryRepository savedRepository;
    public int label;
    public final LibraryRepository repository;

    public AlbumFlagContinuation(LibraryRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the label so the suspended call resumes instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadAlbums(null, false, this);
    }
}
