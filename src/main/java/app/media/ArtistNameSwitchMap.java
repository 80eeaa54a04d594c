/*
 * Table sized to ArtistSortField's constant count in which only slot 3 is set, to 1. Every other
 * slot stays 0.
 */
package app.media;

import app.net.ArtistSortField;

/**
 * Switch table over ArtistSortField ordinals.
 */
public abstract class ArtistNameSwitchMap {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[ArtistSortField.values().length];

      // If reading ARTIST_NAME throws NoSuchFieldError, slot 3 also keeps 0.
      try {
         ArtistSortField sortField = ArtistSortField.ARTIST_NAME;
         mapping[3] = 1;
      } catch (NoSuchFieldError e) {
      }

      $EnumSwitchMapping$0 = mapping;
   }
}
