package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// The player's events flow as a shared source for IndexedFlow; kind is the caller's tag.
class PreferencesFlow(private val events: Flow<Any?>, val kind: Int) : L3.C_2 {
    override suspend fun collect(collector: FlowCollector<Any?>) = events.collect(collector)
}
