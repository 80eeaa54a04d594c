/*
 * Holds the suspension state of MediaRepository.setFavorite. Resuming stores the delivered value
 * and calls setFavorite again with this frame.
 */
package app.media;

/**
 * Resumes MediaRepository.setFavorite after a suspension.
 */
public final class FilterContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl implements n3.d_2 {
   public Object result;
   public int state;
   public final MediaRepository owner;

   public FilterContinuation(MediaRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // Adding the sign bit marks the frame as resumed under Kotlin's suspend convention; the
      // lower bits of state are kept.
      this.state |= Integer.MIN_VALUE;
      return this.owner.setFavorite(null, false, this);
   }
}
