/*
 * Builds a request for the key from the owner's context, runs it through the loader returned by
 * a2.B_2.a, and converts the decoded image with a2.p_2.j into the value returned.
 */
package playback.coroutines

import data.ArtworkMapper
import org.raltero.twelve.services.PlaybackService

/**
 * A coroutine that loads the artwork for the given data.
 */
internal class LoadArtworkCoroutine(
    private val owner: ArtworkMapper,
    private val key: Any,
) {
    suspend operator fun invoke(): Any {
        val builder = m2.e_2(owner.context as PlaybackService)
        builder.c = key
        builder.b().a.put(m2.l_2.h, false)
        val request = builder.a()

        val imageLoader = a2.B_2.a(owner.context as PlaybackService)
        val result = (imageLoader as a2.x_2).c(request)

        // A null image ends the call with IllegalStateException instead of returning a value.
        val image = result.b() ?: error("Cannot decode the image")
        return a2.p_2.j(image)
    }
}
