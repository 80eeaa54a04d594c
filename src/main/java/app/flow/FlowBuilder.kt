/*
 * Collects an upstream flow through a collector chosen by kind: cursor mapping (0), instance
 * matching (1), IndexedCollector with kind minus 2 (2–12), a block run before plain collection
 * (13), or a skip-until-the-predicate-fails operator for any other kind.
 */
package app.flow

import database.CursorRow
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import model.CollectorArgument

class FlowBuilder(
    val flow: Flow<Any?>,
    val argument: Any?,
    val kind: Int,
) : L3.g_2 {
    constructor(flow: Flow<Any?>, mapper: (CursorRow) -> Any?) : this(flow, mapper, 0)

    constructor(flow: Flow<Any?>, block: suspend FlowCollector<Any?>.() -> Unit) : this(flow, block, 13)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> flow.collect(CursorFlowTransform(collector, argument as (CursorRow) -> Any?))
            1 -> flow.collect(CursorFlowTransform(collector, argument as androidx.lifecycle.m_2, 1))
            2,
            3,
            4,
            5,
            6,
            7,
            8,
            9,
            10,
            11,
            12,
            -> {
                // Kinds 2 to 12 map to 0 to 10, e.g. kind 5 passes 3.
                flow.collect(IndexedCollector(collector, argument as CollectorArgument, kind - 2))
            }
            13 -> {
                // Runs the block before collecting upstream.
                val scope = M3.z_2(collector, coroutineContext)
                // scope.t() runs even if the block throws, and in that case the exception
                // propagates and upstream is never collected.
                try {
                    (argument as suspend FlowCollector<Any?>.() -> Unit).invoke(scope)
                } finally {
                    scope.t()
                }
                flow.collect(collector)
            }
            else -> {
                // A new BooleanRef on each collect call means every collection starts out skipping
                // values.
                flow.collect(FlowOperator(Ref.BooleanRef(), collector, argument as L3.S_2))
            }
        }
    }
}
