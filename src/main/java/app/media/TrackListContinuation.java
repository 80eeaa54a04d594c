package app.media;

/**
 * Resumes PlaylistRepository.createPlaylist after a suspension.
 */
public final class TrackListContinuation extends p3.c_2 {
   /**
    * Resume state for createPlaylist; the method is re-entered with this object as its only
    * non-null argument.
    */
   public PlaylistRepository owner;
   public Object result;
   public final PlaylistRepository outer;
   public int state;

   public TrackListContinuation(PlaylistRepository outer, p3.c_2 continuation) {
      super(continuation);
      this.outer = outer;
   }

   @Override
   public final Object s(Object obj) {
      this.result = obj;
      // Only the sign bit is set; the lower bits of state stay as they were.
      this.state |= Integer.MIN_VALUE;
      return this.outer.createPlaylist(null, this);
   }
}
