package app.events

import app.net.flow.ResultTransform
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// The player's events, filtered by ResultTransform case kind (7..17: events.containsAny(...)).
class EventsFlow(private val events: Flow<Any?>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = events.collect(ResultTransform(collector, kind))
}
