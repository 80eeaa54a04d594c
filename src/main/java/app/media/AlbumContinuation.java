/*
 * Holds the suspension state of AlbumRepository.removeFromPlaylist. On resumption it records the
 * delivered value and calls that method again with itself as the continuation.
 */
package app.media;

/**
 * Resumes AlbumRepository.removeFromPlaylist after a suspension.
 */
public final class AlbumContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public AlbumRepository owner;
   public Object result;
   public final AlbumRepository outer;
   public int state;

   public AlbumContinuation(AlbumRepository outer, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
      super(continuation);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // Sets the sign bit of state and keeps its lower bits; in Kotlin's suspend convention this
      // flag marks a frame that is being resumed rather than a new call.
      this.state |= Integer.MIN_VALUE;
      return this.outer.removeFromPlaylist(null, null, this);
   }
}
