package playback.coroutines

import org.raltero.twelve.services.PlaybackService

/**
 * A coroutine that loads a list of items and wraps it with the given params.
 */
internal class LoadListCoroutine(
    private val service: PlaybackService,
    private val query: String,
    private val filter: z1.Z_2,
) {
    /**
     * The search finishes first, then its result and the filter go to z1.s_2.d.
     */
    suspend operator fun invoke() = z1.s_2.d(service.mediaItemProvider.search(query), filter)
}
