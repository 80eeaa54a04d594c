/*
 * Calls the stored no-argument function whenever a shared preference whose key is listed in keys
 * changes; other keys do nothing.
 */
package app.flow;

import android.content.SharedPreferences;

public final class PreferenceKeyListener implements SharedPreferences.OnSharedPreferenceChangeListener {
   public final kotlin.jvm.functions.Function0 listener;
   public final String[] keys;

   public PreferenceKeyListener(String[] keys, kotlin.jvm.functions.Function0 listener) {
      this.keys = keys;
      this.listener = listener;
   }

   @Override
   public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
      // A null key matches only if keys itself contains null.
      if (kotlin.collections.ArraysKt.contains(this.keys, key)) {
         this.listener.invoke();
      }
   }
}
