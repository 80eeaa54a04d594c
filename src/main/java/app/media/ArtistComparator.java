/*
 * Comparator over TrackDto values that puts higher year values first.
 */
package app.media;

import app.remote.model.TrackDto;

import java.util.Comparator;

/**
 * Orders albums by year, latest first.
 */
public final class ArtistComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      // The arguments are swapped: years 2001 and 1999 give compareValues(1999, 2001) < 0, so the
      // 2001 entry sorts first.
      return kotlin.comparisons.ComparisonsKt.compareValues(((TrackDto)second).year, ((TrackDto)first).year);
   }
}
