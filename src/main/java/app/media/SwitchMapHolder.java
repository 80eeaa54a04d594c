/*
 * Table built at class initialisation that maps app.remote.model.MediaType positions 0 to 3 to
 * case numbers 1 to 4. Any slot past 3 stays 0.
 */
package app.media;

import app.remote.model.MediaType;
import app.remote.model.MediaTypeCompanion;

/**
 * Switch table over MediaType ordinals.
 */
public abstract class SwitchMapHolder {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[MediaType.values().length];

      // A NoSuchFieldError while reading MediaType.Companion skips only this slot, which then
      // stays 0.
      try {
         MediaTypeCompanion companion = MediaType.Companion;
         mapping[0] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         MediaTypeCompanion companion = MediaType.Companion;
         mapping[1] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         MediaTypeCompanion companion = MediaType.Companion;
         mapping[2] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         MediaTypeCompanion companion = MediaType.Companion;
         mapping[3] = 4;
      } catch (NoSuchFieldError e) {
      }

      $EnumSwitchMapping$0 = mapping;
   }
}
