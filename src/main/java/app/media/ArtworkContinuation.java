/*
 * Holds the suspension state for LibraryRepository.loadArtwork. Besides the owning repository, the
 * resumed value and the resume label, it keeps a repository, a value and a Uri across the
 * suspension. On resume it calls loadArtwork again with itself as the continuation.
 */
package app.media;

import android.net.Uri;

public final class ArtworkContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public LibraryRepository savedRepository;
    public Object savedValue;
    public Uri savedUri;
    public Object result;
    public int label;
    public final LibraryRepository repository;

    public ArtworkContinuation(LibraryRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the label so the suspended call resumes instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadArtwork(null, null, this);
    }
}
