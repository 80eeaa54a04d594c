/*
 * Picks a flow for each upstream value by a case id fixed at construction, then re-emits every
 * value of that flow into the given collector. Its signature matches the transform lambda that
 * flow operators take. Player cases build observers over the view model's eventsFlow. Uri cases
 * query the view model's repository and fall back to a single NOT_FOUND ErrorResult when the value
 * is null.
 */
package app.media

import android.net.Uri
import app.flow.IndexedFlow
import app.flow.InitialEmitter
import app.flow.InitialReplay
import app.flow.PreferencesFlow
import app.model.ApiError
import app.model.ErrorResult
import app.playback.Player
import app.playerstate.observeDeviceVolume
import app.playerstate.observeIsPlaying
import app.playerstate.observeLoading
import app.playerstate.observeMediaItem
import app.playerstate.observePlaybackParameters
import app.playerstate.observeTimeline
import app.playerstate.observeTrackSelection
import app.playerstate.observeVolume
import app.repository.UriTransform
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * Because caseId never changes, one instance always takes the same branch; the untyped value is
 * cast per case, so a value of the wrong type throws ClassCastException, and a null in any Player
 * case throws NullPointerException.
 */
class MediaActionRunner(private val caseId: Int, private val viewModel: NowPlayingViewModel) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    // Each case maps the upstream value to the flow whose values are re-emitted.
    override suspend fun invoke(emit: FlowCollector<Any?>, player: Any?) {
        when (caseId) {
            // emitAll suspends until the chosen flow completes, so this call lasts as long as that
            // observer keeps running.
            0 -> emit.emitAll(observeIsPlaying(player as Player, viewModel.eventsFlow))
            1 -> emit.emitAll(observePlaybackParameters(player as Player, viewModel.eventsFlow))
            2 -> {
                // A nullable cast, so a null upstream value reaches the fallback below instead of
                // failing the cast.
                val uri = player as Uri?
                var returned_value: Flow<Any?>
                if (uri != null) {
                    returned_value = viewModel.repository.observeUris(arrayOf(uri), UriTransform(uri, 5))
                } else {
                    // A null URI gives a one-value flow carrying NOT_FOUND and no detail, so the
                    // collector gets an error value rather than no emission.
                    returned_value = flowOf(ErrorResult(ApiError.NOT_FOUND, null))
                }
                emit.emitAll(returned_value)
            }
            3 -> emit.emitAll(observeDeviceVolume(player as Player, viewModel.eventsFlow))
            4 -> {
                val target = player as Player
                val events = viewModel.eventsFlow
                // Each event from the wrapped flow is replaced by the same player, so downstream
                // gets the player again whenever one of these events arrives.
                val changes = IndexedFlow(PreferencesFlow(events, 2), 4).map { target }
                // InitialEmitter is the onStart action, run once when collection begins and before
                // any event value.
                emit.emitAll(changes.onStart(InitialEmitter(target, null)))
            }
            5 -> {
                val uri = player as Uri?
                var returned_value: Flow<Any?>
                if (uri != null) {
                    // Unlike case 2, this calls the single-URI observer with no transform.
                    returned_value = viewModel.repository.observeUri(uri)
                } else {
                    returned_value = flowOf(ErrorResult(ApiError.NOT_FOUND, null))
                }
                emit.emitAll(returned_value)
            }
            6 -> emit.emitAll(observeTimeline(player as Player, viewModel.eventsFlow))
            7 -> emit.emitAll(observeLoading(player as Player, viewModel.eventsFlow))
            8 -> emit.emitAll(observeVolume(player as Player, viewModel.eventsFlow))
            9 -> emit.emitAll(observeTrackSelection(player as Player, viewModel.eventsFlow))
            10 -> emit.emitAll(observeMediaItem(player as Player, viewModel.eventsFlow))
            else -> {
                val target = player as Player
                val events = viewModel.eventsFlow
                val changes = IndexedFlow(PreferencesFlow(events, 10), 12).map { target }
                emit.emitAll(changes.onStart(InitialReplay(target, null)))
            }
        }
    }
}
