package playback.coroutines

import org.raltero.twelve.services.PlaybackService

/**
 * A coroutine that looks up an item by the given string.
 */
internal class LookupStringCoroutine(private val service: PlaybackService) {
    /**
     * The string goes to the provider unchanged, and its result is returned as is.
     */
    suspend operator fun invoke(param: String) = service.mediaItemProvider.getItem(param)
}
