/*
 * Extension functions on Player: a listener loop that runs until cancelled, and a mapping from the
 * player's state to PlaybackStatus.
 */
package ext

import androidx.media3.common.Player
import kotlinx.coroutines.suspendCancellableCoroutine
import models.PlaybackStatus

// Hands every batch of the player's events to onEvents until the calling coroutine is cancelled.
suspend fun Player.awaitPlayerReady(onEvents: (Player.Events) -> Unit): Nothing =
    suspendCancellableCoroutine { continuation ->
        val listener = object : Player.Listener {
            override fun onEvents(player: Player, events: Player.Events) = onEvents(events)
        }
        addListener(listener)
        // The continuation is never resumed, so the call ends only by cancellation, and
        // cancellation also removes the listener.
        continuation.invokeOnCancellation { removeListener(listener) }
    }

fun Player.playbackStatus(): PlaybackStatus = when {
    // The branches are checked in order, so buffering is LOADING before isPlaying is consulted. A
    // player that is neither idle nor ended and not playing ends as PAUSED.
    playbackState == Player.STATE_BUFFERING -> PlaybackStatus.LOADING
    isPlaying -> PlaybackStatus.PLAYING
    playbackState == Player.STATE_IDLE -> PlaybackStatus.IDLE
    playbackState == Player.STATE_ENDED -> PlaybackStatus.ENDED
    else -> PlaybackStatus.PAUSED
}
