/*
 * Emits everything from source.items, for the index fixed at construction, into the collector.
 */
package app.items

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class IndexedItemsLambda(private val index: Int, private val source: IndexedItemsSource) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emitAll(source.items(index))
}
