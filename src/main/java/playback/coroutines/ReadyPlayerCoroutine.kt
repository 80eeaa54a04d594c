package playback.coroutines

import ext.awaitPlayerReady
import org.raltero.twelve.services.PlaybackService

/**
 * Hands the player of the service to [awaitPlayerReady], which never returns normally.
 */
internal class ReadyPlayerCoroutine(private val service: PlaybackService) {
    /**
     * The return type is Nothing, so this only ends by throwing; every player event is forwarded
     * to the service until then.
     */
    suspend operator fun invoke(): Nothing {
        service.player.awaitPlayerReady { service.onPlayerEvent(it) }
    }
}
