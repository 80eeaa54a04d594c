package app.flow

import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// The callbackFlow block of PreferenceStore.observeKeys: sends mapper(preferences) now and after each change of one of keys.
class SharedPreferencesFlow(
    private val preferences: SharedPreferences,
    private val mapper: x3.l_2,
    private val keys: Array<String>,
    @Suppress("UNUSED_PARAMETER") completion: n3.d_2?,
) : suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any?>) {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
            if (key in keys) scope.trySend(mapper.b(prefs))
        }
        scope.trySend(mapper.b(preferences))
        preferences.registerOnSharedPreferenceChangeListener(listener)
        scope.awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}
