/*
 * Adapts an upstream flow for controller collectors. The two public constructors are the only way
 * in, so exactly one of controller and start is ever set.
 */
package app.events

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits the controller for every upstream value, or runs start before collecting upstream.
class ControllerFlow private constructor(
    private val upstream: Flow<Any?>,
    private val controller: z1.w_2?,
    private val start: (suspend (FlowCollector<Any?>) -> Unit)?,
) : Flow<Any?> {
    constructor(upstream: Flow<Any?>, controller: z1.w_2, @Suppress("UNUSED_PARAMETER") kind: Int) : this(upstream, controller, null)

    constructor(upstream: Flow<Any?>, start: ControllerStartLambda) : this(upstream, null, start)

    /**
     * start runs to completion, emitting into the same collector, before upstream collection
     * begins.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        start?.invoke(collector)
        if (controller == null) upstream.collect(collector) else upstream.collect { collector.emit(controller) }
    }
}
