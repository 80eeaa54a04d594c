package app.events

import kotlinx.coroutines.flow.FlowCollector

// onStart step: the controller's state is emitted once before any event.
class ControllerStartLambda(private val controller: z1.w_2) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emit(controller)
}
