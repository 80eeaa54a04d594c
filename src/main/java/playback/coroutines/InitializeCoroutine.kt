package playback.coroutines

import org.raltero.twelve.services.PlaybackService

/**
 * A coroutine that runs the initialization of the service and returns its result.
 */
internal class InitializeCoroutine(private val service: PlaybackService) {
    /**
     * The result and its type are those of service.initialize().
     */
    suspend operator fun invoke() = service.initialize()
}
