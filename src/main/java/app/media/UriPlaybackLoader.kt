/*
 * Loads one song's URI through the repository's loadUris, passing the URI together with the
 * negation of its isLocal flag.
 */
package app.media

import app.model.SongRef
import app.repository.UriPlaybackRequest

class UriPlaybackLoader(private val viewModel: NowPlayingViewModel, private val item: SongRef) {

    suspend fun load(): Any? {
        val uri = item.uri
        return viewModel.repository.loadUris(arrayOf(uri), UriPlaybackRequest(uri, !item.isLocal, null))
    }
}
