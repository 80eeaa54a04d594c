package app.media

import app.playback.Player
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PlaybackPositionPoller(
  private val player: Player,
) {
  /** Emits the current position and duration, then waits before polling again. */
  fun poll(): Flow<Pair<Long?, Long?>> = flow {
    // Runs until the collector cancels; the delay is the suspension point where cancellation takes
    // effect.
    while (true) {
      val position = player.position
        .takeUnless { it == TimeUnsetMs }
      // Duration is read only when a position is known, so an unset position emits (null, null).
      val duration = if (position != null) player.duration else null
      emit(position to duration)
      delay(ProgressPollIntervalMs)
    }
  }

  private companion object {
    private const val ProgressPollIntervalMs = 200L

    // Marker the player reports while no position is known.
    private const val TimeUnsetMs = -9223372036854775807L
  }
}
