/*
 * Table sized to ArtistSortField's constant count and filled at class initialisation. Slots 0, 1
 * and 3 receive case numbers 1, 2 and 3; slot 2 and any later slot stay 0.
 */
package app.media;

import app.net.ArtistSortField;

/**
 * Switch table over ArtistSortField ordinals.
 */
public abstract class ArtistSwitchMap {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[ArtistSortField.values().length];

      // Each write reads ARTIST_NAME first in its own try, so a NoSuchFieldError skips only that
      // single slot.
      try {
         ArtistSortField sortField = ArtistSortField.ARTIST_NAME;
         mapping[0] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         ArtistSortField sortField = ArtistSortField.ARTIST_NAME;
         mapping[1] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         ArtistSortField sortField = ArtistSortField.ARTIST_NAME;
         mapping[3] = 3;
      } catch (NoSuchFieldError e) {
      }

      $EnumSwitchMapping$0 = mapping;
   }
}
