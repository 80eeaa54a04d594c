/*
 * Holds the suspension state of PlaylistRepository.createPlaylist. Resuming records the incoming
 * value and calls createPlaylist again with this frame as the continuation.
 */
package app.media;

/**
 * Resumes PlaylistRepository.createPlaylist after a suspension.
 */
public final class TrackListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public PlaylistRepository owner;
   public Object result;
   public final PlaylistRepository outer;
   public int state;

   public TrackListContinuation(PlaylistRepository outer, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
      super(continuation);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // Setting the sign bit flags the frame as resumed under Kotlin's suspend convention while
      // leaving the lower bits of state unchanged.
      this.state |= Integer.MIN_VALUE;
      return this.outer.createPlaylist(null, this);
   }
}
