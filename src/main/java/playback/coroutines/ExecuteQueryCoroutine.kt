package playback.coroutines

import org.raltero.twelve.services.PlaybackService

/**
 * A coroutine that resolves the given items through the service's [MediaItemProvider].
 */
internal class ExecuteQueryCoroutine(
    private val service: PlaybackService,
    private val source: d3.l0_2
) {
    /**
     * The source from construction is resolved again on every invoke.
     */
    suspend operator fun invoke() = service.mediaItemProvider.resolve(source)
}
