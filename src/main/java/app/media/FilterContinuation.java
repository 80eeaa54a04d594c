package app.media;

/**
 * Resumes MediaRepository.setFavorite after a suspension.
 */
public final class FilterContinuation extends p3.c_2 {
   /**
    * Resume state for setFavorite; the method is re-entered with this object as its only non-null
    * argument.
    */
   public Object result;
   public int state;
   public final MediaRepository owner;

   public FilterContinuation(MediaRepository owner, p3.c_2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object s(Object obj) {
      this.result = obj;
      // Only the sign bit is set; the lower bits of state stay as they were.
      this.state |= Integer.MIN_VALUE;
      return this.owner.setFavorite(null, false, this);
   }
}
