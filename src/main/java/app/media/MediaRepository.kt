/*
 * Serves the local library as MediaSource flows. Each read builds a Bundle of selection, arguments
 * and sort order, and queries the media store through the ContentResolver. CursorRowMapper then
 * maps every emitted cursor, with its kind paired to the projection: 0 with album columns, 1
 * artist, 2 song, 3 genre. Detail reads combine several such flows, so a result re-emits when any
 * part changes. Playlists and favourites come from the database DAOs, and edits call them
 * directly, answering SuccessResult without suspending.
 */
package app.media

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import app.data.ApiError
import app.data.ArtistInfo
import app.data.ContentQueries
import app.data.ErrorResult
import app.data.SongRef
import app.data.SuccessResult
import app.flow.FlowBuilder
import app.model.MediaType
import app.model.Playlist
import app.model.PlaylistWithBoolean
import app.model.PlaylistWithItems
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import model.SortKey
import model.SortingStrategy
import org.raltero.twelve.database.TwelveDatabase

/** The local MediaSource: Android's media store for the library, the database for playlists and favourites. */
@Suppress("UNCHECKED_CAST")
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
class MediaRepository(context: Context, private val database: TwelveDatabase) : MediaSource {
    /**
     * Taken once; every media store query below goes through it.
     */
    val resolver: ContentResolver = context.contentResolver

    @JvmField val albumUri: Uri = MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI
    @JvmField val artistUri: Uri = MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI
    @JvmField val songUri: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
    @JvmField val genreUri: Uri = MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI
    @JvmField val albumArtUri: Uri = Uri.parse("content://media/external/audio/albumart")

    val albumsUri: Uri get() = albumUri
    val audiosUri: Uri get() = songUri

    // MediaQueryLambda reads favourites through songSource.dao().
    val songSource: MediaRepository get() = this

    /**
     * Favourites DAO: read by favorites() and getAudioInfo, and written by setFavorite and by
     * playlist edits aimed at the favourites uri.
     */
    fun dao() = database.favoriteDao

    fun wrap(flow: Flow<Cursor?>): Flow<Any?> = FlowBuilder(flow, CursorRowMapper(this, 0))

    /**
     * Every media store read goes through here: ContentQueries.query yields cursors and
     * FlowBuilder maps each one with CursorRowMapper for kind. The cast treats each emission as a
     * row list.
     */
    private fun rows(uri: Uri, projection: Array<String>, kind: Int, args: Bundle): Flow<List<Any?>> =
        FlowBuilder(ContentQueries.query(resolver, uri, projection, args), CursorRowMapper(this, kind)) as Flow<List<Any?>>

    /**
     * Each part is added only when given, so args() with no arguments is an empty Bundle: no
     * filter and the provider's default order.
     */
    private fun args(selection: String? = null, values: List<Any?> = emptyList(), sortOrder: String? = null) = Bundle().apply {
        selection?.let { putString(ContentResolver.QUERY_ARG_SQL_SELECTION, it) }
        if (values.isNotEmpty()) {
            // Values are bound as strings, one per ? in the selection; for example, listOf(42L)
            // becomes arrayOf("42").
            putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, values.map { it.toString() }.toTypedArray())
        }
        sortOrder?.let { putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, it) }
    }

    /**
     * Selects the row whose _ID is the uri's last segment; an uri ending in 17 binds "17".
     */
    private fun byId(uri: Uri) = args("${MediaStore.MediaColumns._ID} = ?", listOf(ContentUris.parseId(uri)))

    /**
     * Date keys sort by DATE_ADDED or DATE_MODIFIED only when dated is true; otherwise they sort
     * by name, as every other key does. For example, CREATION_DATE with dated set and flag false
     * gives date_added COLLATE NOCASE ASC.
     */
    private fun order(rule: SortingStrategy, name: String, dated: Boolean = false): String {
        val column = when (rule.sortKey) {
            SortKey.CREATION_DATE -> if (dated) MediaStore.MediaColumns.DATE_ADDED else name
            SortKey.MODIFICATION_DATE -> if (dated) MediaStore.MediaColumns.DATE_MODIFIED else name
            else -> name
        }
        return "$column COLLATE NOCASE" + if (rule.flag) " DESC" else " ASC"
    }

    private fun songs(selection: String?, values: List<Any?>, sortOrder: String? = null) =
        rows(songUri, AUDIO_PROJECTION, 2, args(selection, values, sortOrder))

    private fun albums(selection: String?, values: List<Any?>, sortOrder: String? = null) =
        rows(albumUri, PROJECTION, 0, args(selection, values, sortOrder))

    /**
     * Every emitted list becomes a SuccessResult; this path never emits an ErrorResult.
     */
    private fun Flow<List<Any?>>.success(): L3.g_2 = map { SuccessResult(it) }.asSourceFlow()

    /**
     * Anything but a Number, an Uri or an uri string is null, and so is a non-numeric last
     * segment: an uri ending in 5 gives 5, one ending in abc gives null.
     */
    private fun idOf(value: Any?): Long? = when (value) {
        is Number -> value.toLong()
        is Uri -> value.lastPathSegment?.toLongOrNull()
        is String -> Uri.parse(value).lastPathSegment?.toLongOrNull()
        else -> null
    }

    // Songs for the given ids (or uris) in the requested order; a missing song is null.
    fun loadByIds(ids: List<*>): Flow<List<SongRef?>> {
        // Unresolvable ids are dropped first, so the result lines up with the resolvable ids, not
        // with ids.
        val longs = ids.mapNotNull { idOf(it) }
        // Skips the query, which would otherwise have an empty IN list.
        if (longs.isEmpty()) return flowOf(emptyList())
        // One placeholder per id, so three ids give IN (?, ?, ?). The results are put back in the
        // order of longs, and a repeated id yields its song again.
        return songs("${MediaStore.Audio.Media._ID} IN (${longs.joinToString(", ") { "?" }})", longs).map { found ->
            longs.map { id -> found.firstOrNull { ContentUris.parseId((it as SongRef).uri) == id } as SongRef? }
        }
    }

    /**
     * Runs the given MediaQueryLambda case over the id list, with null counted as empty, and
     * returns only its first emission.
     */
    private suspend fun albumsBy(case: Int, ids: Any?): Any? =
        flow<Any?> { MediaQueryLambda(case, this@MediaRepository)(this, ids as List<*>? ?: emptyList<Long>()) }.first()

    suspend fun queryAlbumsE(ids: Any?): Any? = albumsBy(0, ids)

    suspend fun queryAlbumsI(ids: Any?): Any? = albumsBy(3, ids)

    suspend fun queryAlbumsU(ids: Any?): Any? = albumsBy(0, ids)

    suspend fun fetch(uri: Any?, unused: Any?): Any? = (uri as? Uri)?.let { getAudio(it).first() }

    /**
     * dated is true here, so the date keys sort albums by their added or modified date.
     */
    override fun getAlbums(sortingRule: SortingStrategy): L3.g_2 =
        albums(null, emptyList(), order(sortingRule, MediaStore.Audio.AlbumColumns.ALBUM, true)).success()

    /**
     * dated stays false here, so every sort key orders artists by name.
     */
    override fun getArtists(sortingRule: SortingStrategy): L3.g_2 =
        rows(artistUri, ARTIST_PROJECTION, 1, args(sortOrder = order(sortingRule, MediaStore.Audio.ArtistColumns.ARTIST))).success()

    override fun getAudios(sortingRule: SortingStrategy): L3.g_2 =
        songs(null, emptyList(), order(sortingRule, MediaStore.Audio.Media.TITLE, true)).success()

    /**
     * Genres ignore sorting rules: they are always sorted by name, ascending and case-insensitive.
     */
    override fun getGenres(): L3.g_2 =
        rows(genreUri, GENRE_PROJECTION, 3, args(sortOrder = "${MediaStore.Audio.Genres.NAME} COLLATE NOCASE")).success()

    /**
     * Sorted in memory: NAME sorts by lowercased name and any other key by createdAt. flag
     * reverses the sorted list before HeaderedListBuilder gets it.
     */
    override fun getPlaylists(sortingRule: SortingStrategy): L3.g_2 =
        database.playlistDao.getAll().map { list ->
            val sorted = if (sortingRule.sortKey == SortKey.NAME) {
                list.sortedBy { it.name.lowercase() }
            } else {
                list.sortedBy { it.createdAt }
            }
            (HeaderedListBuilder(2, null) as suspend (List<Playlist>) -> Any?)(if (sortingRule.flag) sorted.reversed() else sorted)
        }.asSourceFlow()

    /**
     * transformLatest cancels a running query when the favourites list changes; uris without a
     * numeric last segment are dropped.
     */
    private fun favorites(): Flow<Any?> = dao().getAllUris().transformLatest<List<Uri>, Any?> {
        MediaQueryLambda(4, this@MediaRepository)(this, it.mapNotNull { uri -> idOf(uri) })
    }

    override fun getFavorites(): L3.g_2 = favorites().asSourceFlow()

    /**
     * The favourites uri is matched by equality before ContentUris.parseId, which needs a numeric
     * last segment on any other playlist uri.
     */
    override fun getPlaylist(playlistUri: Uri): L3.g_2 = (
        if (playlistUri == FAVORITES_URI) favorites()
        else database.playlistDao.getPlaylistWithItems(ContentUris.parseId(playlistUri)).transformLatest<PlaylistWithItems?, Any?> {
            MediaQueryLambda(5, this@MediaRepository)(this, it)
        }
    ).asSourceFlow()

    /**
     * combine waits for both the album row and its songs, taken by ALBUM_ID in TRACK order, then
     * re-emits whenever either changes.
     */
    override fun getAlbum(albumUri: Uri): L3.g_2 {
        val id = ContentUris.parseId(albumUri)
        return combine(
            albums("${MediaStore.Audio.Albums._ID} = ?", listOf(id)),
            songs("${MediaStore.Audio.Media.ALBUM_ID} = ?", listOf(id), MediaStore.Audio.Media.TRACK),
            SuspendFunctions(3, null, 0) as suspend (List<Any?>, List<Any?>) -> Any?,
        ).asSourceFlow()
    }

    override fun getArtist(artistUri: Uri): L3.g_2 {
        val id = ContentUris.parseId(artistUri)
        // Album ids of the artist's songs, each once and in cursor order; a null cursor gives an
        // empty list.
        val appearsIn = ContentQueries.query(
            resolver, songUri, arrayOf(MediaStore.Audio.Media.ALBUM_ID), args("${MediaStore.Audio.Media.ARTIST_ID} = ?", listOf(id)),
        ).map { cursor -> cursor?.use { c -> generateSequence { if (c.moveToNext()) c.getLong(0) else null }.toList().distinct() } ?: emptyList() }
            .transformLatest<List<Long>, Any?> { ArtistAlbumSongsQuery(this@MediaRepository, artistUri)(this, it) }
        // Joins the artist row, the albums whose ARTIST_ID matches, and the appearsIn result.
        return combine(
            rows(this.artistUri, ARTIST_PROJECTION, 1, byId(artistUri)),
            albums("${MediaStore.Audio.Media.ARTIST_ID} = ?", listOf(id)),
            appearsIn,
            AlbumTrackLookup(4, null) as suspend (List<Any?>, List<Any?>, Any?) -> Any?,
        ).asSourceFlow()
    }

    override fun getGenre(genreUri: Uri): L3.g_2 {
        val id = ContentUris.parseId(genreUri)
        // Id 0 selects songs with no genre and binds no argument; any other id matches GENRE_ID.
        val songs = if (id == 0L) songs("${MediaStore.Audio.Media.GENRE_ID} IS NULL", emptyList())
        else songs("${MediaStore.Audio.Media.GENRE_ID} = ?", listOf(id))
        // The genre's album ids come from its songs, each once; a new song list cancels the
        // previous album query.
        val albums = songs.transformLatest<List<Any?>, Any?> { list ->
            MediaQueryLambda(3, this@MediaRepository)(this, list.map { ContentUris.parseId((it as SongRef).albumUri) }.distinct())
        }
        return combine(
            rows(this.genreUri, GENRE_PROJECTION, 3, byId(genreUri)),
            albums,
            songs,
            AlbumByUriLookup(id, genreUri, null) as suspend (List<Any?>, Any?, List<Any?>) -> Any?,
        ).asSourceFlow()
    }

    // A malformed id is not found, as an unknown one.
    override fun getAudio(audioUri: Uri): L3.g_2 {
        val id = audioUri.lastPathSegment?.toLongOrNull() ?: return flowOf(ErrorResult<Any>(ApiError.NOT_FOUND)).asSourceFlow()
        // Rows with this _ID go through MediaQueryLambda case 1, and SongLookup maps each value it
        // emits.
        return songs("${MediaStore.Audio.Media._ID} = ?", listOf(id))
            .transformLatest<List<Any?>, Any?> { MediaQueryLambda(1, this@MediaRepository)(this, it) }
            .map(SongLookup(2, null) as suspend (Any?) -> Any?)
            .asSourceFlow()
    }

    // Lyrics: the media store has none.
    override fun getAudioMetadata(audioUri: Uri): L3.g_2 = flowOf(ErrorResult<Any>(ApiError.NOT_FOUND)).asSourceFlow()

    // The favourites entry and every playlist, each with whether it holds the audio.
    override fun getAudioInfo(audioUri: Uri): L3.g_2 = combine(
        dao().load(audioUri),
        database.playlistDao.getPlaylistsWithAudio(audioUri),
        ConditionalListBuilder(3, null, 0) as suspend (Boolean, List<PlaylistWithBoolean>) -> Any?,
    ).asSourceFlow()

    /**
     * The query is bound unchanged into every LIKE, so it matches whole values unless the caller
     * adds % or _. LIKE ignores ASCII case, so rock matches Rock.
     */
    override fun search(query: String): L3.g_2 {
        val flows = arrayOf(
            songs("${MediaStore.Audio.Media.TITLE} LIKE ?", listOf(query)),
            albums("${MediaStore.Audio.Albums.ALBUM} LIKE ?", listOf(query)),
            rows(artistUri, ARTIST_PROJECTION, 1, args("${MediaStore.Audio.Artists.ARTIST} LIKE ?", listOf(query))),
            rows(genreUri, GENRE_PROJECTION, 3, args("${MediaStore.Audio.Genres.NAME} LIKE ?", listOf(query))),
            database.playlistDao.search(query).map { it.map(ArtworkMapper::map) },
        )
        // Each result that ParallelFlowCollector gives over the five flows is wrapped in one
        // SuccessResult.
        return (ParallelFlowCollector(flows, 1) as Flow<Any?>).map { SuccessResult(it) }.asSourceFlow()
    }

    // A media store uri handed over by another app: its song, or null. Blocking; callers run it off the main thread.
    override fun lookup(uri: Uri?): Any? = uri?.takeIf { it.authority == MediaStore.AUTHORITY }?.let {
        // Blocks the calling thread until getAudio's first result. Any other authority, or a
        // result that is not a success, gives null.
        kotlinx.coroutines.runBlocking { (getAudio(it).first() as? SuccessResult<*>)?.data }
    }

    override fun refresh(uri: Uri?, continuation: n3.d_2?): Any = SuccessResult(Unit)

    /**
     * The new row id is appended to PLAYLISTS_URI, so id 7 gives an uri ending in /7.
     */
    override fun createPlaylist(name: String, continuation: n3.d_2?): Any =
        SuccessResult(ContentUris.withAppendedId(PLAYLISTS_URI, database.playlistDao.create(name)))

    override fun deletePlaylist(uri: Uri, continuation: n3.d_2?): Any {
        database.playlistDao.delete(ContentUris.parseId(uri))
        return SuccessResult(Unit)
    }

    override fun renamePlaylist(uri: Uri, name: String, continuation: n3.d_2?): Any {
        database.playlistDao.rename(ContentUris.parseId(uri), name)
        return SuccessResult(Unit)
    }

    /**
     * The favourites uri goes to the favourites DAO; for any other uri, its numeric last segment
     * is the playlist id.
     */
    override fun addToPlaylist(playlistUri: Uri, audioUri: Uri, continuation: n3.d_2?): Any {
        if (playlistUri == FAVORITES_URI) dao().insert(audioUri)
        else database.playlistItemDao.add(ContentUris.parseId(playlistUri), audioUri)
        return SuccessResult(Unit)
    }

    override fun removeFromPlaylist(playlistUri: Uri, audioUri: Uri, continuation: n3.d_2?): Any {
        if (playlistUri == FAVORITES_URI) dao().delete(audioUri)
        else database.playlistItemDao.remove(ContentUris.parseId(playlistUri), audioUri)
        return SuccessResult(Unit)
    }

    override fun setFavorite(uri: Uri, favorite: Boolean, continuation: n3.d_2?): Any {
        if (favorite) dao().insert(uri) else dao().delete(uri)
        return SuccessResult(Unit)
    }

    companion object {
        @JvmField
        val PROJECTION = arrayOf(
            MediaStore.Audio.Albums._ID, MediaStore.Audio.Albums.ALBUM, MediaStore.Audio.Albums.ARTIST_ID,
            MediaStore.Audio.Albums.ARTIST, "maxyear",
        )
        val projection: Array<String> get() = PROJECTION

        private val ARTIST_PROJECTION = arrayOf(MediaStore.Audio.Artists._ID, MediaStore.Audio.Artists.ARTIST)
        private val GENRE_PROJECTION = arrayOf(MediaStore.Audio.Genres._ID, MediaStore.Audio.Genres.NAME)
        /**
         * is_recording exists only from API 31, so older releases query 15 columns and newer ones
         * 16.
         */
        private val AUDIO_PROJECTION = listOfNotNull(
            "_id", "mime_type", "title", "is_music", "is_podcast", "is_audiobook", "duration", "artist_id", "artist",
            "album_id", "album", "track", "genre_id", "genre", "year", if (Build.VERSION.SDK_INT >= 31) "is_recording" else null,
        ).toTypedArray()

        @JvmField
        val PLAYLISTS_URI: Uri = Uri.parse("content://org.raltero.twelve.playlists/playlists")

        @JvmField
        val PLAYLIST_PROJECTION = arrayOf("_id", "name")

        /**
         * Compared by equality in getPlaylist, addToPlaylist and removeFromPlaylist to route calls
         * to favourites.
         */
        private val FAVORITES_URI: Uri = Uri.parse("content://org.raltero.twelve.playlists/favorites")

        // The favourites entry that heads every playlist list.
        @JvmField
        val UNKNOWN_ARTIST = ArtistInfo(FAVORITES_URI, null, "Favorites", MediaType.PLAYLIST)
    }
}

// A flow as the renamed Flow type that MediaSource answers with.
fun Flow<Any?>.asSourceFlow(): L3.g_2 = object : L3.g_2 {
    override suspend fun collect(collector: FlowCollector<Any?>) = this@asSourceFlow.collect(collector)
}
