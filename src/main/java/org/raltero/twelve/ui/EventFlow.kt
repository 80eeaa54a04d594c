package org.raltero.twelve.ui

import kotlinx.coroutines.flow.MutableSharedFlow

// One-shot events of a screen; effect hands each one to the action.
class EventFlow {
    private val events = MutableSharedFlow<Any?>(extraBufferCapacity = 8)

    fun emit(event: Any?) = events.tryEmit(event)

    suspend fun effect(action: suspend (Any?) -> Unit) {
        events.collect { action(it) }
    }
}
