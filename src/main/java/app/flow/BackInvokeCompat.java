/*
 * Casts an object to a back callback, reads the provider type from a Bundle, and registers a back
 * callback on a dispatcher at a fixed priority.
 */
package app.flow;

import app.models.ProviderType;

import android.os.Bundle;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.io.Serializable;

public abstract class BackInvokeCompat {
   public static OnBackInvokedCallback asBackCallback(Object obj) {
      return (OnBackInvokedCallback)obj;
   }

   public static Serializable getProviderType(Bundle bundle) {
      // The typed getSerializable overload exists from API 33 and returns null when the key is
      // missing or holds another type.
      return bundle.getSerializable("provider_type", ProviderType.class);
   }

   public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, L2.c_2 callback) {
      // Priority 1000000 puts this callback ahead of callbacks registered at the default priority
      // 0.
      onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, callback);
   }
}
