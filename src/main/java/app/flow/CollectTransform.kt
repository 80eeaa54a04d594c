/*
 * Forwards every emitted value unchanged to the downstream collector.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector

class CollectTransform(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit(value)
}
