/*
 * Holds the suspension state of PlaylistRepository.renamePlaylist. Resuming records the delivered
 * value and calls renamePlaylist again with this frame as the continuation.
 */
package app.media;

/**
 * Resumes PlaylistRepository.renamePlaylist after a suspension.
 */
public final class PlaylistsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public PlaylistRepository owner;
   public Object result;
   public final PlaylistRepository outer;
   public int state;

   public PlaylistsContinuation(PlaylistRepository outer, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
      super(continuation);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // The added sign bit marks a resumed frame under Kotlin's suspend convention, while the
      // lower bits of state stay unchanged.
      this.state |= Integer.MIN_VALUE;
      return this.outer.renamePlaylist(null, null, this);
   }
}
