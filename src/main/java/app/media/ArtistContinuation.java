/*
 * Holds the suspension state of a ResultTransform's emit. Resuming stores the incoming value and
 * calls emit again with this frame.
 */
package app.media;

import app.net.flow.ResultTransform;

/**
 * Resumes the emit of a ResultTransform after a suspension.
 */
public final class ArtistContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int state;
   public final ResultTransform owner;

   public ArtistContinuation(ResultTransform owner, n3.d_2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // Setting the sign bit flags this as a resumed frame under Kotlin's suspend convention and
      // keeps the lower bits.
      this.state |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}
