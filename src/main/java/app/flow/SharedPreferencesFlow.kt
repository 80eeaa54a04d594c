/*
 * Bridges preference changes into a channel. The mapped preferences are sent once, then again
 * whenever a watched key changes, until the channel closes.
 */
package app.flow

import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// The callbackFlow block of PreferenceStore.observeKeys: sends mapper(preferences) now and after each change of one of keys.
class SharedPreferencesFlow(
    private val preferences: SharedPreferences,
    private val mapper: (Any?) -> Any?,
    private val keys: Array<String>,
    @Suppress("UNUSED_PARAMETER") completion: n3.d_2?,
) : suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any?>) {
        // The listener callback cannot suspend, so it uses trySend. A null key, or a key not in
        // keys, sends nothing.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
            if (key in keys) scope.trySend(mapper(prefs))
        }
        scope.trySend(mapper(preferences))
        preferences.registerOnSharedPreferenceChangeListener(listener)
        // The awaitClose lambda keeps the listener referenced while collection lasts, then
        // unregisters it.
        scope.awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}
