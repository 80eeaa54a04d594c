package app.flow

import kotlinx.coroutines.flow.FlowCollector

// Pass-through collector step reached from the AwaitKey* continuations.
class FlowTransform(private val downstream: FlowCollector<Any?>) {
    suspend operator fun invoke(value: Any?) = downstream.emit(value)
}
