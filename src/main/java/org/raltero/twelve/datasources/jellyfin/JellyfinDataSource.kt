/*
 * Answers each library query by wrapping a mapper or client call in RemoteSource.remote, so every
 * result is a flow that queries the server again after a refresh or any edit. Most calls pass the
 * mapper's result through unchanged, while genres, songs and search turn client pages into the
 * app's refs. Every edit goes through notImplemented, which still counts as an edit.
 */
package org.raltero.twelve.datasources.jellyfin

import android.net.Uri
import app.data.ApiError
import app.data.ErrorResult
import app.data.GenreRef
import app.data.SuccessResult
import app.media.JellyfinClient
import app.media.MediaMapper
import app.media.checkAudioAvailable
import app.media.fetchAlbumDetail
import app.media.fetchAlbumItems
import app.media.fetchArtistDetail
import app.media.fetchArtistItems
import app.media.fetchInfoItems
import app.media.fetchLibrary
import app.media.fetchSongRef
import app.media.fetchTrackInfo
import java.util.UUID
import model.SortingStrategy
import org.raltero.twelve.datasources.RemoteSource

/**
 * A Jellyfin server's library through MediaMapper over its client; uris are jellyfin://item/<id>. Favourites and
 * playlist edits are not offered by this source and answer NOT_IMPLEMENTED.
 */
class JellyfinDataSource(val mapper: MediaMapper, val client: JellyfinClient) : RemoteSource("jellyfin") {
    override fun getAlbums(sortingRule: SortingStrategy): L3.g_2 = remote({ mapper.fetchAlbumItems(sortingRule) }) { it }

    override fun getArtists(sortingRule: SortingStrategy): L3.g_2 = remote({ mapper.fetchInfoItems(sortingRule) }) { it }

    override fun getPlaylists(sortingRule: SortingStrategy): L3.g_2 = remote({ mapper.fetchArtistItems(sortingRule) }) { it }

    override fun getGenres(): L3.g_2 = remote({ client.fetchGenres() }) { page ->
        page.items.map { GenreRef(Uri.parse("jellyfin://genre/${it.id}"), null, it.name) }
    }

    override fun getAudios(sortingRule: SortingStrategy): L3.g_2 =
        remote({ client.fetchSongPage(sortingRule) }) { page -> page.items.map { it.toSongRef() } }

    override fun getAlbum(albumUri: Uri): L3.g_2 = remote({ mapper.fetchAlbumDetail(albumUri) }) { it }

    override fun getArtist(artistUri: Uri): L3.g_2 = remote({ mapper.fetchArtistDetail(artistUri) }) { it }

    // A genre's screen reads Pair(genre, its albums and songs); a playlist's Pair(entry, its songs).
    override fun getGenre(genreUri: Uri): L3.g_2 =
        remote({ mapper.fetchLibrary(genreUri) }) { (info, groups) -> Pair(GenreRef(genreUri, null, info.name), groups) }

    /**
     * Only the songs of the loaded groups are kept, because RemoteSource.holds reads the second
     * value of this pair.
     */
    override fun getPlaylist(playlistUri: Uri): L3.g_2 =
        remote({ mapper.fetchLibrary(playlistUri) }) { (info, groups) -> Pair(info, groups.songs) }

    /**
     * A uri without a path fails the !!, and a last segment that is not a UUID makes fromString
     * throw IllegalArgumentException.
     */
    override fun favorite(audioUri: Uri) = live { mapper.checkAudioAvailable(UUID.fromString(audioUri.lastPathSegment!!)) }

    override fun getAudio(audioUri: Uri): L3.g_2 = remote({ mapper.fetchSongRef(audioUri) }) { it }

    // Another source's song (its id no UUID) has no lyrics here.
    override fun getAudioMetadata(audioUri: Uri): L3.g_2 = remote({
        // The exception becomes a NOT_FOUND result instead of failing the flow.
        try { mapper.fetchTrackInfo(audioUri) } catch (e: IllegalArgumentException) { ErrorResult(ApiError.NOT_FOUND) }
    }) { it }

    /**
     * Favourites always answer NOT_IMPLEMENTED, so this flow never succeeds.
     */
    override fun getFavorites(): L3.g_2 = remote({ ErrorResult<Any>(ApiError.NOT_IMPLEMENTED) }) { it }

    /**
     * Only leading and trailing percent signs are trimmed, e.g. %rock% is sent as rock; an item
     * with no type is taken as an artist.
     */
    override fun search(query: String): L3.g_2 = remote({ client.search(query.trim('%')) }) { page ->
        page.items.map { item ->
            when (item.type) {
                api.MediaType.MUSIC_ALBUM -> item.toAlbumRef()
                api.MediaType.PLAYLIST -> item.toPlaylistRef()
                api.MediaType.AUDIO -> item.toSongRef()
                null -> item.toArtistRef()
            }
        }
    }

    /**
     * edit increments the generation once the block returns, so even this refused edit makes every
     * flow of the source query again.
     */
    private fun notImplemented(continuation: n3.d_2?) = edit(continuation) { ErrorResult<Nothing>(ApiError.NOT_IMPLEMENTED) }

    override fun createPlaylist(name: String, continuation: n3.d_2?): Any? = notImplemented(continuation)
    override fun deletePlaylist(uri: Uri, continuation: n3.d_2?): Any? = notImplemented(continuation)
    override fun renamePlaylist(uri: Uri, name: String, continuation: n3.d_2?): Any? = notImplemented(continuation)
    override fun addToPlaylist(playlistUri: Uri, audioUri: Uri, continuation: n3.d_2?): Any? = notImplemented(continuation)
    override fun removeFromPlaylist(playlistUri: Uri, audioUri: Uri, continuation: n3.d_2?): Any? = notImplemented(continuation)
    override fun setFavorite(uri: Uri, favorite: Boolean, continuation: n3.d_2?): Any? = notImplemented(continuation)
}
