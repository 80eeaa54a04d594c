/*
 * Emits a single Unit into the given collector and returns.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitOnce(collector: FlowCollector<Unit>) {
    collector.emit(Unit)
}
