package playback.coroutines

import org.raltero.twelve.services.PlaybackService

/**
 * Pauses the player while it is playing, otherwise runs the service step before calling the player.
 */
internal class PausePlaybackCoroutine(private val service: PlaybackService) {
    suspend operator fun invoke() {
        when {
            service.player.l() -> service.player.J()
            else -> {
                // In this branch the service step finishes before the player is called.
                service.pausePlayback()
                service.player.g()
            }
        }
    }
}
