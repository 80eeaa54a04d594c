package app.flow;

import android.content.SharedPreferences;

public final class PreferenceKeyListener implements SharedPreferences.OnSharedPreferenceChangeListener {
   public final E1.h_2 listener;
   public final String[] keys;

   public PreferenceKeyListener(String[] keys, E1.h_2 listener) {
      this.keys = keys;
      this.listener = listener;
   }

   @Override
   public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
      // Calls the listener only when key is among keys; other changes are ignored.
      if (kotlin.collections.ArraysKt.contains(this.keys, key)) {
         this.listener.c();
      }
   }
}
