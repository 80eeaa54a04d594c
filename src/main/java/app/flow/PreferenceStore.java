/*
 * Stores a SortingStrategy in SharedPreferences as two entries: the sort key's enum name under one
 * preference key and its flag as a boolean under another. loadPreference reads back exactly what
 * savePreference writes, using a fallback strategy for missing or unknown values. observeKeys
 * builds a SharedPreferencesFlow over the given keys and mapper and passes it through L3.I_2.e.
 */
package app.flow;

import model.MainAction;
import model.SortKey;
import model.SortingStrategy;

import android.content.SharedPreferences;

public abstract class PreferenceStore {
   public static final int DEFAULT_VERSION;

   static {
      DEFAULT_VERSION = 0;
      // Reading NONE makes sure MainAction is initialized.
      MainAction action = MainAction.NONE;
   }

   /**
    * A missing entry reads as fallback's own name, and a name matching no SortKey falls back too;
    * e.g. stored "OLD" with no such constant yields fallback.sortKey plus the stored or default
    * flag.
    */
   public static final SortingStrategy loadPreference(SharedPreferences preferences, String sortKeyName, String flagName, SortingStrategy fallback) {
      String stored = preferences.getString(sortKeyName, fallback.sortKey.name());
      kotlin.enums.EnumEntries entries = SortKey.ENTRIES;
      entries.getClass();
      R.V_2 iterator = new R.V_2(6, entries);

      SortKey match;
      // Linear search over SortKey.ENTRIES by exact, case-sensitive name, stopping at the first
      // match.
      while(true) {
         if (!iterator.hasNext()) {
            match = null;
            break;
         }

         Object next = iterator.next();
         SortKey candidate = (SortKey)next;
         if (kotlin.jvm.internal.Intrinsics.areEqual(candidate.name(), stored)) {
            match = (SortKey)next;
            break;
         }
      }

      SortKey sortKey;
      if (match == null) {
         sortKey = fallback.sortKey;
      } else {
         sortKey = match;
      }

      boolean flag = preferences.getBoolean(flagName, fallback.flag);
      return new SortingStrategy(sortKey, flag);
   }

   public static final L3.c_2 observeKeys(SharedPreferences preferences, String[] keys, kotlin.jvm.functions.Function1 mapper) {
      // Null preferences fail here, reported as the receiver parameter.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preferences, "<this>");
      return L3.I_2.e(new SharedPreferencesFlow(preferences, mapper, keys, (n3.d_2)null));
   }

   public static final void savePreference(SharedPreferences preferences, String sortKeyName, String flagName, SortingStrategy strategy) {
      SharedPreferences.Editor editor = preferences.edit();
      editor.putString(sortKeyName, strategy.sortKey.name());
      editor.putBoolean(flagName, strategy.flag);
      // apply makes both values visible to readers at once and writes them to disk in the
      // background.
      editor.apply();
   }
}
