/*
 * Each browse call returns a future. The root is answered at once. Children, item lookups, search
 * and added items run as coroutines on the service's lifecycle scope, so they are cancelled along
 * with that scope.
 */
package playback.coroutines

import androidx.lifecycle.lifecycleScope
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.future.future
import org.raltero.twelve.services.PlaybackService

// The media library session's callback: the browser's calls are answered through the service's
// MediaItemProvider, on the service's lifecycle scope.
open class MediaItemProviderCallback(private val service: PlaybackService) : z1.b0_2.Callback {
    override fun onGetLibraryRoot(session: z1.b0_2, params: z1.Z_2?): CompletableFuture<z1.s_2> =
        CompletableFuture.completedFuture(z1.s_2(0, service.mediaItemProvider.root(), params))

    override fun onGetChildren(session: z1.b0_2, parentId: String, params: z1.Z_2?): CompletableFuture<z1.s_2> =
        service.lifecycleScope.future {
            // An unknown or malformed parent yields the bad-value error code rather than an empty
            // list.
            service.mediaItemProvider.children(parentId)?.let { z1.s_2.d(it, params) }
                ?: z1.s_2(MediaItemProvider.ERROR_BAD_VALUE, null, params)
        }

    override fun onGetItem(session: z1.b0_2, mediaId: String): CompletableFuture<Any?> =
        service.lifecycleScope.future { LookupStringCoroutine(service)(mediaId) }

    override fun onGetSearchResult(session: z1.b0_2, query: String, params: z1.Z_2?): CompletableFuture<z1.s_2> =
        service.lifecycleScope.future { LoadListCoroutine(service, query, params ?: z1.Z_2(null))() }

    /**
     * The incoming list is copied into an array for the query coroutine.
     */
    override fun onAddMediaItems(session: z1.b0_2, mediaItems: List<*>): CompletableFuture<Any?> =
        service.lifecycleScope.future { ExecuteQueryCoroutine(service, d3.l0_2(mediaItems.toTypedArray()))() }
}
