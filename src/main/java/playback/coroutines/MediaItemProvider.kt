package playback.coroutines

import android.content.Context
import org.raltero.twelve.repositories.MediaRepository

// Resolves the media items of the session and of the media browser.
class MediaItemProvider(private val context: Context, private val mediaRepository: MediaRepository) {
    suspend fun resolve(items: d3.l0_2): Any = items

    suspend fun search(query: String): List<Any> = emptyList()

    suspend fun getItem(id: String): Any? = null
}
