/*
 * Suspending one-shot wrappers over a MediaSource: edits hand the source a continuation through
 * call, and reads take the first emission of the source's flow. call passes on the caller's
 * continuation when it already has the needed type, and otherwise wraps it in SourceContinuation.
 * A source that answers directly finishes without suspending.
 */
package app.media

import android.net.Uri
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.first
import model.SortingStrategy

/**
 * Forwards context and every resumeWith to k unchanged.
 */
private class SourceContinuation(val k: Continuation<Any?>) : n3.d_2 {
    override val context: CoroutineContext get() = k.context
    override fun resumeWith(result: Result<Any?>) = k.resumeWith(result)
}

// Runs a MediaSource call that takes a renamed continuation.
private suspend fun call(block: (n3.d_2) -> Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { c -> block(c as? n3.d_2 ?: SourceContinuation(c)) }

/** Playlist edits of a MediaSource. */
class AlbumRepository(private val source: MediaSource) {
    suspend fun removeFromPlaylist(playlistUri: Uri, audioUri: Uri) = call { source.removeFromPlaylist(playlistUri, audioUri, it) }
    suspend fun createPlaylist(name: String) = call { source.createPlaylist(name, it) }
    suspend fun deletePlaylist(playlistUri: Uri) = call { source.deletePlaylist(playlistUri, it) }
}

class PlaylistRepository(private val source: MediaSource) {
    suspend fun addToPlaylist(playlistUri: Uri, audioUri: Uri) = call { source.addToPlaylist(playlistUri, audioUri, it) }
    suspend fun renamePlaylist(playlistUri: Uri, name: String) = call { source.renamePlaylist(playlistUri, name, it) }
    suspend fun removeFromPlaylist(playlistUri: Uri, audioUri: Uri) = call { source.removeFromPlaylist(playlistUri, audioUri, it) }
    suspend fun createPlaylist(name: String) = call { source.createPlaylist(name, it) }
}

/** One-shot reads of a MediaSource. */
class LibraryRepository(private val source: MediaSource) {
    /**
     * Each read returns only the first emission, and the second argument is ignored.
     */
    suspend fun loadAlbum(albumUri: Uri, unused: Any?): Any? = source.getAlbum(albumUri).first()
    /**
     * Only sortingRule's sort key is kept; reversed is passed as the second SortingStrategy
     * argument.
     */
    suspend fun loadAlbums(sortingRule: SortingStrategy, reversed: Boolean): Any? =
        source.getAlbums(SortingStrategy(sortingRule.sortKey, reversed)).first()
    suspend fun loadArtwork(audioUri: Uri, unused: Any?): Any? = source.getAudio(audioUri).first()
}
