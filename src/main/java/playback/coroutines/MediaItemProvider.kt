package playback.coroutines

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaMetadata
import app.data.ArtistContents
import app.data.AlbumSet
import app.data.SongRef
import app.data.SuccessResult
import app.models.Album
import app.models.Artist
import app.models.Genre
import app.models.MediaItem
import kotlinx.coroutines.flow.first
import model.SortKey
import model.SortingStrategy
import org.raltero.twelve.R
import org.raltero.twelve.repositories.MediaRepository

// The media browser's tree over the current media source: the root holds albums, artists, genres
// and playlists; an album, genre or playlist holds its songs, an artist its albums. Songs are
// addressed by their uri, the other nodes by "<kind>:<uri>".
class MediaItemProvider(private val context: Context, private val mediaRepository: MediaRepository) {
    private val source get() = mediaRepository.sourceFlow.value

    fun root(): n0.G_2 = browsable(ROOT, context.getString(R.string.app_name))

    // null when the parent is unknown or its id malformed.
    suspend fun children(parentId: String): List<n0.G_2>? {
        val sorting = SortingStrategy(SortKey.NAME, false)
        val kind = parentId.substringBefore(':')
        val uri by lazy { Uri.parse(parentId.substringAfter(':')) }
        if (kind == parentId && kind !in CATEGORIES.map { it.first } && kind != ROOT) return null
        val items = parsed { when (kind) {
            ROOT -> return CATEGORIES.map { (id, title) -> browsable(id, context.getString(title)) }
            ALBUMS -> source.getAlbums(sorting)
            ARTISTS -> source.getArtists(sorting)
            GENRES -> source.getGenres()
            PLAYLISTS -> source.getPlaylists(sorting)
            ALBUM -> source.getAlbum(uri)
            ARTIST -> source.getArtist(uri)
            GENRE -> source.getGenre(uri)
            PLAYLIST -> source.getPlaylist(uri)
            else -> return null
        }.let { items(it) } }
        return items?.map(::toMediaItem)
    }

    // Songs, albums, artists and genres whose name contains the query.
    suspend fun search(query: String): List<Any> = items(source.search("%$query%")).orEmpty().map(::toMediaItem)

    suspend fun getItem(id: String): Any? {
        if (id == ROOT) return z1.s_2(0, root(), null)
        CATEGORIES.firstOrNull { it.first == id }?.let { return z1.s_2(0, browsable(id, context.getString(it.second)), null) }
        val kind = id.substringBefore(':')
        val uri = Uri.parse(id.substringAfter(':'))
        val found = parsed { when (kind) {
            ALBUM -> (value(source.getAlbum(uri)) as? Pair<*, *>)?.first
            ARTIST -> (value(source.getArtist(uri)) as? Pair<*, *>)?.first
            GENRE -> (value(source.getGenre(uri)) as? Pair<*, *>)?.first
            PLAYLIST -> (value(source.getPlaylist(uri)) as? Pair<*, *>)?.first
            else -> value(source.getAudio(Uri.parse(id)))
        } } as? MediaItem
        return found?.let { z1.s_2(0, toMediaItem(it), null) } ?: z1.s_2(ERROR_BAD_VALUE, null, null)
    }

    // Items sent by a controller carry only their media id: each becomes the full, playable song.
    suspend fun resolve(items: d3.l0_2): Any = (0 until items.size).mapNotNull { i ->
        val item = items.get(i) as n0.G_2
        item.localConfiguration?.let { return@mapNotNull item }
        (value(source.getAudio(Uri.parse(item.mediaId))) as? SongRef)?.toMediaItem(context)
    }

    // An id whose number the source cannot parse is not found, as an unknown one.
    private inline fun <T> parsed(block: () -> T): T? = try { block() } catch (e: NumberFormatException) { null }

    private suspend fun value(flow: L3.g_2): Any? = (flow.first() as? SuccessResult<*>)?.data

    // The list in a result: the list itself, the second of a pair (an item with its contents), an
    // artist's albums or a genre's songs.
    private suspend fun items(flow: L3.g_2): List<MediaItem>? {
        var value = value(flow) ?: return null
        if (value is Pair<*, *>) value = value.second ?: return null
        if (value is ArtistContents<*>) value = value.albums
        if (value is AlbumSet) value = value.songs
        return (value as? List<*>)?.flatMap { if (it is List<*>) it else listOf(it) }?.filterIsInstance<MediaItem>()
    }

    private fun toMediaItem(item: MediaItem): n0.G_2 = when (item) {
        is SongRef -> item.toMediaItem(context)
        is Album -> browsable("$ALBUM:${item.uri}", item.title, item.artistName, item.artwork?.uri)
        is Artist -> browsable("$ARTIST:${item.uri}", item.name, null, item.artwork?.uri)
        is Genre -> browsable("$GENRE:${item.uri}", item.name, null, item.artwork?.uri)
        is app.data.ArtistInfo -> browsable("$PLAYLIST:${item.uri}", item.name, null, item.artwork?.uri)
        else -> browsable(item.uri.toString(), null)
    }

    private fun browsable(id: String, title: String?, artist: String? = null, artwork: Uri? = null) =
        n0.G_2.Builder().setMediaId(id).setMediaMetadata(
            MediaMetadata.Builder().setTitle(title).setArtist(artist).setArtworkUri(artwork)
                .setIsBrowsable(true).setIsPlayable(false).build(),
        ).build()

    companion object {
        const val ROOT = "root"
        const val ALBUMS = "albums"
        const val ARTISTS = "artists"
        const val GENRES = "genres"
        const val PLAYLISTS = "playlists"
        private const val ALBUM = "album"
        private const val ARTIST = "artist"
        private const val GENRE = "genre"
        private const val PLAYLIST = "playlist"

        // LibraryResult.RESULT_ERROR_BAD_VALUE
        const val ERROR_BAD_VALUE = -3

        private val CATEGORIES = listOf(
            ALBUMS to R.string.main_tab_albums,
            ARTISTS to R.string.main_tab_artists,
            GENRES to R.string.main_tab_genres,
            PLAYLISTS to R.string.main_tab_playlists,
        )
    }
}
