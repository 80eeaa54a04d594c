/*
 * Lookup table, built once at class initialisation, that turns a RepeatMode position into a case
 * number from 1 to 7 for a switch. The array has one slot per RepeatMode constant. Slots 0 to 6
 * receive 1 to 7 in turn, and any slot past 6 stays 0.
 */
package app.media;

import app.playback.RepeatMode;
import app.playback.RepeatModeCompanion;

/**
 * Switch table over RepeatMode ordinals.
 */
public abstract class RepeatModeSwitchMap {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[RepeatMode.values().length];

      // Each write has its own try, so a NoSuchFieldError from reading RepeatMode.Companion skips
      // only that slot and leaves it at 0.
      try {
         RepeatModeCompanion companion = RepeatMode.Companion;
         mapping[0] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         RepeatModeCompanion companion = RepeatMode.Companion;
         mapping[1] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         RepeatModeCompanion companion = RepeatMode.Companion;
         mapping[2] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         RepeatModeCompanion companion = RepeatMode.Companion;
         mapping[3] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         RepeatModeCompanion companion = RepeatMode.Companion;
         mapping[4] = 5;
      } catch (NoSuchFieldError e) {
      }

      try {
         RepeatModeCompanion companion = RepeatMode.Companion;
         mapping[5] = 6;
      } catch (NoSuchFieldError e) {
      }

      try {
         RepeatModeCompanion companion = RepeatMode.Companion;
         mapping[6] = 7;
      } catch (NoSuchFieldError e) {
      }

      $EnumSwitchMapping$0 = mapping;
   }
}
