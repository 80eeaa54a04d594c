/*
 * Holds the suspension state of PlaylistRepository.removeFromPlaylist. Resuming records the
 * incoming value and calls removeFromPlaylist again with this frame as the continuation.
 */
package app.media;

/**
 * Resumes PlaylistRepository.removeFromPlaylist after a suspension.
 */
public final class SuspendLookupContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public PlaylistRepository owner;
   public Object result;
   public int state;
   public final PlaylistRepository outer;

   public SuspendLookupContinuation(PlaylistRepository outer, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
      super(continuation);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // The sign bit flags the frame as resumed under Kotlin's suspend convention, and the lower
      // bits of state stay as they were.
      this.state |= Integer.MIN_VALUE;
      return this.outer.removeFromPlaylist(null, null, this);
   }
}
