/*
 * Holds the suspension state of AlbumRepository.deletePlaylist. Resuming stores the delivered
 * value and calls deletePlaylist again, passing this frame as its continuation.
 */
package app.media;

/**
 * Resumes AlbumRepository.deletePlaylist after a suspension.
 */
public final class AlbumDeleteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public AlbumRepository owner;
   public Object result;
   public final AlbumRepository outer;
   public int state;

   public AlbumDeleteContinuation(AlbumRepository outer, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
      super(continuation);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // ORing in the sign bit leaves the lower state bits alone and flags this frame as resumed,
      // as Kotlin's suspend convention requires.
      this.state |= Integer.MIN_VALUE;
      return this.outer.deletePlaylist(null, this);
   }
}
