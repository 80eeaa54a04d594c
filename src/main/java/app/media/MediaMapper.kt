/*
 * Describes a remote library's API and its replies: Api's suspend fetches, keyed by a UUID or
 * driven by a SortingStrategy, each return an ApiResult of an Item, a Page of Items or Lyrics.
 * Item converts a reply into the app's album, artist, playlist or song types, and each of them
 * uses the same uri built from the item's id.
 */
package app.media

import android.net.Uri
import app.data.AlbumRef
import app.data.ArtistInfo
import app.data.ArtistRef
import app.data.SongRef
import app.model.MediaType
import java.util.UUID
import model.ApiResult
import model.SortingStrategy

/** A remote (Jellyfin) library: ids are UUIDs, the last path segment of each item's uri. */
class MediaMapper(val artistInfo: ArtistInfo, val repository: Api) {
    interface Api {
        suspend fun fetchItem(id: UUID): ApiResult<Item>
        suspend fun fetchChildren(id: UUID): ApiResult<Page>
        suspend fun fetchTracks(id: UUID): ApiResult<Page>
        suspend fun fetchAlbumsOf(id: UUID): ApiResult<Page>
        suspend fun fetchAlbumDetail(id: UUID): ApiResult<Lyrics>
        suspend fun fetchAlbumPage(sortingRule: SortingStrategy): ApiResult<Page>
        suspend fun fetchInfoPage(sortingRule: SortingStrategy): ApiResult<Page>
        suspend fun fetchArtistPage(sortingRule: SortingStrategy): ApiResult<Page>
    }

    data class Item(
        val id: UUID,
        val name: String?,
        val type: api.MediaType?,
        // The user's favourite flag (UserData.IsFavorite): checkAudioAvailable gives it with the favourites entry.
        val isAvailable: Boolean?,
        val artistName: String? = null,
        val albumName: String? = null,
        val year: Int? = null,
        val durationMs: Long? = null,
        val streamUri: Uri? = null,
    ) {
        /**
         * Recomputed from id on each read, so Items with equal ids give equal uris.
         */
        val uri: Uri get() = Uri.parse("jellyfin://item/$id")
        fun toAlbumRef() = AlbumRef(uri, null, name, null, artistName, year)
        fun toArtistRef() = ArtistRef(uri, null, name)
        fun toArtistInfo() = ArtistInfo(uri, null, name, MediaType.PLAYLIST)
        fun toPlaylistRef() = toArtistInfo()
        /**
         * Plays streamUri when it is known, else the item uri; the favourite flag is passed as
         * false.
         */
        fun toSongRef() = SongRef(
            uri, null, streamUri ?: uri, null, name, app.data.MediaType.MUSIC, durationMs, null, artistName, null, albumName,
            null, null, null, null, year, false,
        )
    }

    data class Page(val items: List<Item>)

    // Lyrics: each line's text and start in ticks of 100 ns.
    data class Lyrics(val tracks: List<Line>?)

    /**
     * For example, a line that starts at 1.5 s has ticks 15,000,000, since one second is
     * 10,000,000 ticks.
     */
    data class Line(val text: String?, val ticks: Long)
}
