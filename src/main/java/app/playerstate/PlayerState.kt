/*
 * Turns a player and its stream of event batches into flows of single player values. Each public
 * function picks the Media3 event ids that can change one value and a reader for that value. The
 * private observe helper emits the value at once, reads it again after every batch whose flags
 * match one of those ids, and drops repeats. Collectors therefore see the current value first and
 * then only changes.
 */
package app.playerstate

import app.player.StatusHolder
import app.playback.Player
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import androidx.media3.common.Player as P

// A player value now and again after each batch of events holding one of the event ids.
private fun <T> Player.observe(events: Flow<Any?>, vararg ids: Int, read: Player.() -> T): Flow<T> =
    events.filter { (it as StatusHolder).flags.matchesAny(*ids) }
        .map { read() }
        .onStart { emit(read()) }
        .distinctUntilChanged()

fun observeIsPlaying(player: Player, events: Flow<Any?>) = player.observe(events, P.EVENT_IS_PLAYING_CHANGED) { isPlaying }

fun observePlaybackParameters(player: Player, events: Flow<Any?>) =
    player.observe(events, P.EVENT_PLAYBACK_PARAMETERS_CHANGED) { playbackParameters }

fun observeDeviceVolume(player: Player, events: Flow<Any?>) = player.observe(events, P.EVENT_DEVICE_VOLUME_CHANGED) { deviceVolume }

fun observeTimeline(player: Player, events: Flow<Any?>) = player.observe(events, P.EVENT_TIMELINE_CHANGED) { currentTimeline }

/**
 * Loading is read again on playback-state changes as well as on loading changes.
 */
fun observeLoading(player: Player, events: Flow<Any?>) =
    player.observe(events, P.EVENT_IS_LOADING_CHANGED, P.EVENT_PLAYBACK_STATE_CHANGED) { isLoading }

fun observeVolume(player: Player, events: Flow<Any?>) = player.observe(events, P.EVENT_VOLUME_CHANGED) { volume }

fun observeTrackSelection(player: Player, events: Flow<Any?>) = player.observe(events, P.EVENT_TRACKS_CHANGED) { currentTracks }

fun observeMediaItem(player: Player, events: Flow<Any?>) = player.observe(events, P.EVENT_MEDIA_ITEM_TRANSITION) { currentMediaItem }
