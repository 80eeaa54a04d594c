package app.flow

import app.playback.Player
import kotlinx.coroutines.flow.FlowCollector

// onStart block: emits the player once before its changes.
class InitialEmitter(private val player: Player, @Suppress("UNUSED_PARAMETER") completion: n3.d_2?) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emit(player)
}
