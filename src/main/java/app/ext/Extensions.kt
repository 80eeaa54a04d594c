/*
 * Saves a sorting rule under two preference key names, and turns an event flow into the controller
 * repeated, emitted once up front so two events give three emissions.
 */
package app.ext

import android.content.SharedPreferences
import app.flow.PreferenceStore
import app.models.SortingStrategy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

fun SharedPreferences.setSortingRule(sortKeyName: String, flagName: String, rule: SortingStrategy) =
    PreferenceStore.savePreference(this, sortKeyName, flagName, rule)

// The controller, again on every player event.
fun z1.w_2.mapControllerEvents(eventsFlow: Flow<Any?>): Flow<Any?> =
    eventsFlow.map<Any?, Any?> { this }.onStart { emit(this@mapControllerEvents) }
