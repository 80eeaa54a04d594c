package org.raltero.twelve.datasources.subsonic

import android.net.Uri
import app.data.AlbumRef
import app.data.AlbumSet
import app.data.ArtistContents
import app.data.ArtistInfo
import app.data.ArtistRef
import app.data.ErrorResult
import app.data.GenreRef
import app.data.SongRef
import app.data.SuccessResult
import app.media.ArtistComparator
import app.media.MediaComparator
import app.media.MediaRepository.Companion.UNKNOWN_ARTIST
import app.media.SelectorFunction
import app.media.SwitchMapHolder
import app.model.MediaType
import app.remote.api.SubsonicClient
import app.remote.model.ArtistSummaryDto
import app.remote.model.PlaylistDto
import app.remote.model.SongModel
import app.remote.model.TrackDto
import model.SortKey
import model.SortingStrategy
import kotlinx.coroutines.flow.map
import org.raltero.twelve.datasources.RemoteSource
import util.ArgBuilder

/** A Subsonic server's library through its client; uris are subsonic://<kind>/<server id>. */
class SubsonicDataSource(val client: SubsonicClient) : RemoteSource("subsonic") {
    private fun uri(kind: String, id: String): Uri = Uri.Builder().scheme("subsonic").authority(kind).appendPath(id).build()
    /**
     * Throws for a uri with no path segment.
     */
    private fun Uri.id() = lastPathSegment!!

    private fun album(it: TrackDto) = AlbumRef(uri("album", it.id), null, it.title, it.artistId?.let { id -> uri("artist", id) }, it.artist, it.year)
    private fun artist(it: ArtistSummaryDto) = ArtistRef(uri("artist", it.id), null, it.name)
    private fun playlist(it: PlaylistDto) = ArtistInfo(uri("playlist", it.id), null, it.name, MediaType.PLAYLIST)
    /**
     * The stream URL carries the client's authentication query parameters next to the song id.
     * Duration arrives in seconds and is stored in milliseconds, e.g. 215 becomes 215000. Any
     * non-null starred value marks the song a favourite, and the genre name also serves as its id.
     */
    private fun song(it: SongModel) = SongRef(
        uri("audio", it.id), null, Uri.parse(client.client.createUrl(listOf("stream"), listOf("id" to it.id) + client.auth.buildQueryParams())),
        it.contentType, it.title, type(it), it.duration?.let { s -> s * 1000L },
        it.artistId?.let { id -> uri("artist", id) }, it.artist, it.albumId?.let { id -> uri("album", id) }, it.album,
        it.discNumber, it.track, it.genre?.let { g -> uri("genre", g) }, it.genre, it.year, it.starred != null,
    )

    // The song's Subsonic media type as the app's (a video plays as music).
    private fun type(it: SongModel) = when (it.type?.let { t -> SwitchMapHolder.`$EnumSwitchMapping$0`[t.ordinal] }) {
        // A null type matches no branch and falls to the else, so it plays as music.
        2 -> app.data.MediaType.PODCAST
        3 -> app.data.MediaType.AUDIOBOOK
        else -> app.data.MediaType.MUSIC
    }

    // By name: title, then artist, year and track count; by date the server's newest-first list, oldest first unless reversed.
    override fun getAlbums(sortingRule: SortingStrategy): L3.g_2 =
        remote({ client.getAlbumList2(if (sortingRule.sortKey == SortKey.NAME) "alphabeticalByName" else "newest", 500) }) { list ->
            if (sortingRule.sortKey == SortKey.NAME) {
                // The four comparators are chained with thenComparing, so each one breaks the ties
                // left by the one before; at most 500 albums are requested either way.
                val byName = listOf(SelectorFunction.ALBUM_TITLE, SelectorFunction.ALBUM_ARTIST, SelectorFunction.ALBUM_YEAR, SelectorFunction.ALBUM_TRACK_COUNT)
                    .map { MediaComparator(it) as Comparator<Any?> }.reduce { a, b -> a.thenComparing(b) }
                list.album.sortedWith(byName).map(::album).let { if (sortingRule.flag) it.reversed() else it }
            } else {
                list.album.map(::album).let { if (sortingRule.flag) it else it.reversed() }
            }
        }

    /**
     * Artists arrive grouped by index; they are flattened into one list before sorting by name,
     * ignoring case.
     */
    override fun getArtists(sortingRule: SortingStrategy): L3.g_2 =
        remote({ client.getArtists() }) { artists -> sorted(artists.index.flatMap { it.artist }.map(::artist), sortingRule, { it.name }) }

    /**
     * The song list is up to 500 random songs, so its contents can change on each refresh.
     */
    override fun getAudios(sortingRule: SortingStrategy): L3.g_2 =
        remote({ client.getRandomSongs(500) }) { songs -> sorted(songs.song.map(::song), sortingRule, { it.title }) }

    /**
     * Genres come sorted by name, ignoring case, and the name also serves as the id.
     */
    override fun getGenres(): L3.g_2 =
        remote({ client.getGenres() }) { genres -> genres.genre.map { GenreRef(uri("genre", it.name), null, it.name) }.sortedBy { it.name.lowercase() } }

    /**
     * Playlists are sorted before mapping, so a date sort compares the dateAdded strings as text.
     */
    override fun getPlaylists(sortingRule: SortingStrategy): L3.g_2 =
        remote({ client.getPlaylists() }) { list -> sorted(list.playlist, sortingRule, { it.name }, { it.dateAdded }).map(::playlist) }

    override fun getFavorites(): L3.g_2 = remote({ client.getStarred2() }) { starred -> starred.song.map(::song) }

    /**
     * Pairs the favourites entry with whether the starred songs include the audio.
     */
    override fun favorite(audioUri: Uri) = getFavorites().map { Pair(UNKNOWN_ARTIST, holds(it, audioUri)) }

    override fun getAlbum(albumUri: Uri): L3.g_2 = remote({ client.getAlbum(albumUri.id()) }) {
        Pair(AlbumRef(albumUri, null, it.name, it.artistId?.let { id -> uri("artist", id) }, it.artist, it.year), it.song.map(::song))
    }

    override fun getArtist(artistUri: Uri): L3.g_2 = remote({ client.getArtist(artistUri.id()) }) {
        // The second list of ArtistContents is left empty.
        Pair(ArtistRef(artistUri, null, it.name), ArtistContents(it.album.sortedWith(ArtistComparator()).map(::album), emptyList()))
    }

    /**
     * A failed song call makes the whole result that error, but a failed album call only leaves
     * the albums empty. The second call runs inside the mapping, so both calls are repeated on
     * each refresh.
     */
    override fun getGenre(genreUri: Uri): L3.g_2 = remote({ client.getSongsByGenre(genreUri.id()) }) { songs ->
        val albums = (client.getAlbumList2("byGenre", 500, genreUri.id()) as? SuccessResult)?.data?.album ?: emptyList()
        Pair(GenreRef(genreUri, null, genreUri.id()), AlbumSet(albums.map(::album), emptyList<Any>(), songs.song.map(::song)))
    }

    override fun getPlaylist(playlistUri: Uri): L3.g_2 = remote({ client.getPlaylist(playlistUri.id()) }) {
        Pair(ArtistInfo(playlistUri, null, it.name, MediaType.PLAYLIST), it.entry.map(::song))
    }

    override fun getAudio(audioUri: Uri): L3.g_2 = remote({ client.getSong(audioUri.id()) }, ::song)

    // Lyrics: the first synced set, else the first; none gives no lines.
    override fun getAudioMetadata(audioUri: Uri): L3.g_2 = remote({ client.getLyricsBySongId(audioUri.id()) }) { list ->
        val lyrics = list.structuredLyrics.firstOrNull { it.synced } ?: list.structuredLyrics.firstOrNull()
        // A line without a start time is placed at 0.
        ArgBuilder(1, false).apply { lyrics?.line?.forEach { add(it.value, it.start ?: 0L) } }.build()
    }

    /**
     * Results are concatenated as artists, then albums, then songs.
     */
    override fun search(query: String): L3.g_2 = remote({ client.search3(query.trim('%')) }) {
        it.artist.map(::artist) + it.album.map(::album) + it.song.map(::song)
    }

    override fun createPlaylist(name: String, continuation: n3.d_2?): Any? = edit(continuation) {
        when (val result = client.createPlaylist(name, emptyList())) {
            is SuccessResult -> SuccessResult(uri("playlist", result.data.id))
            is ErrorResult -> result
        }
    }

    override fun deletePlaylist(uri: Uri, continuation: n3.d_2?): Any? = edit(continuation) { client.deletePlaylist(uri.id()) }

    override fun renamePlaylist(uri: Uri, name: String, continuation: n3.d_2?): Any? =
        edit(continuation) { client.updatePlaylist(uri.id(), name) }

    // The favourites entry (UNKNOWN_ARTIST) stars and unstars.
    override fun addToPlaylist(playlistUri: Uri, audioUri: Uri, continuation: n3.d_2?): Any? =
        if (playlistUri == UNKNOWN_ARTIST.uri) setFavorite(audioUri, true, continuation)
        else edit(continuation) { client.updatePlaylist(playlistUri.id(), songIdsToAdd = listOf(audioUri.id())) }

    // The server removes by position, so the song's positions in the playlist are looked up first.
    override fun removeFromPlaylist(playlistUri: Uri, audioUri: Uri, continuation: n3.d_2?): Any? =
        if (playlistUri == UNKNOWN_ARTIST.uri) setFavorite(audioUri, false, continuation)
        else edit(continuation) {
            // Every position holding the song is removed, so a song listed at positions 1 and 4
            // loses both. If the lookup fails, its error is returned and no update is sent.
            when (val result = client.getPlaylist(playlistUri.id())) {
                is SuccessResult -> client.updatePlaylist(
                    playlistUri.id(),
                    songIndexesToRemove = result.data.entry.withIndex().filter { it.value.id == audioUri.id() }.map { it.index },
                )
                is ErrorResult -> result
            }
        }

    /**
     * Stars or unstars just the one id; as an edit, it also makes the favourites flow and every
     * other flow ask again.
     */
    override fun setFavorite(uri: Uri, favorite: Boolean, continuation: n3.d_2?): Any? = edit(continuation) {
        if (favorite) client.star(listOf(uri.id())) else client.unstar(listOf(uri.id()))
    }
}
