package app.media;

/**
 * Resumes MediaRepository.renamePlaylist after a suspension.
 */
public final class PlaylistContinuation extends p3.c_2 {
   /**
    * Resume state for renamePlaylist; the method is re-entered with this object as its only
    * non-null argument.
    */
   public Object result;
   public int state;
   public final MediaRepository owner;

   public PlaylistContinuation(MediaRepository owner, p3.c_2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object s(Object obj) {
      this.result = obj;
      // Only the sign bit is set; the lower bits of state stay as they were.
      this.state |= Integer.MIN_VALUE;
      return this.owner.renamePlaylist(null, null, this);
   }
}
