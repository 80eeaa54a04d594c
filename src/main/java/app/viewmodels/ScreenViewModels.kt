package app.viewmodels

import android.app.Application
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.data.AlbumSet
import app.data.ErrorResult
import app.data.SongRef
import app.data.SuccessResult
import app.media.AlbumRepository
import app.media.MediaSource
import app.media.PlaylistRepository
import app.media.MediaViewModel
import app.media.NowPlayingModel
import app.media.PlaybackClient
import app.search.SearchFlowLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import org.raltero.twelve.TwelveApplication

private fun PlaybackClient.mediaItems(songs: List<SongRef>) = songs.map { it.toMediaItem(getApplication()) }

// The songs replace the queue and play from the one at index.
private fun PlaybackClient.playAll(songs: List<SongRef>, index: Int) {
    val controller = mediaController.value ?: return
    controller.setMediaItems(mediaItems(songs), index, 0)
    controller.prepare()
    controller.play()
}

/** A screen's item for its uri: the flow of SearchFlowLambda [kind], run while the view model lives. */
@OptIn(ExperimentalCoroutinesApi::class)
private fun PlaybackClient.screenItem(uri: Flow<Uri?>, kind: Int): StateFlow<Any?> = uri.filterNotNull()
    .transformLatest<Uri, Any?> { SearchFlowLambda(kind, this@screenItem)(this, it) }
    .flowOn(Dispatchers.IO)
    .stateIn(viewModelScope, SharingStarted.Eagerly, null)

/** The songs a loaded item stands for: a song, an album's or playlist's songs, a genre's songs. */
fun tracksOf(result: Any?): List<SongRef> = when (val data = (result as? SuccessResult<*>)?.data) {
    is SongRef -> listOf(data)
    is Pair<*, *> -> when (val second = data.second) {
        is List<*> -> second.filterIsInstance<SongRef>()
        is AlbumSet -> second.songs.filterIsInstance<SongRef>()
        else -> emptyList()
    }
    else -> emptyList()
}

/** A view model whose screen plays or queues songs through the media controller. */
open class ControllerClient(application: Application) : MediaViewModel(application) {
    // PlaybackClient connects it; null until the service's session is there.
    val controller get() = mediaController

    fun play(songs: List<SongRef>, index: Int) = playAll(songs, index)

    // Like the album screen's menu (CallbackDispatcher case 3): after the current item or at the end; a queue of only these plays.
    fun enqueue(songs: List<SongRef>, next: Boolean) {
        val controller = controller.value ?: return
        if (songs.isEmpty()) return
        if (next) controller.a(controller.B() + 1, mediaItems(songs)) else controller.i(mediaItems(songs))
        if (controller.D() == songs.size) controller.g()
    }
}

/** The album screen: album is the source's result for albumUri; artists holds its songs and playlists the controller. */
class CollectionViewModel(application: Application) : NowPlayingModel(application) {
    val repository get() = getApplication<TwelveApplication>().mediaRepository
    val albumUri = MutableStateFlow<Uri?>(null)
    val album = screenItem(albumUri, 4)

    init {
        viewModelScope.launch {
            album.collect { (artists.n.flow as MutableStateFlow<Any?>).value = tracksOf(it) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun play(index: Int) = playAll(artists.n.k() as List<SongRef>, index)
}

/** The artist screen; it is the screen's event source too (effect hands it each state of the artist). */
class GroupViewModel(application: Application) : MediaViewModel(application) {
    val artistUri = MutableStateFlow<Uri?>(null)
    val artist = screenItem(artistUri, 6)

    suspend fun effect(action: suspend (Any?) -> Unit) = artist.collectLatest(action)
}

class CategoryViewModel(application: Application) : ControllerClient(application) {
    val genreUri = MutableStateFlow<Uri?>(null)
    val genre = screenItem(genreUri, 8)
}

/** The playlist screen, with its edits (rename, clear) on the current source. */
class ListViewModel(application: Application) : ControllerClient(application) {
    val playlistUri = MutableStateFlow<Uri?>(null)
    val playlist = screenItem(playlistUri, 15)

    private val source: MediaSource get() = repository.sourceFlow.value

    suspend fun renamePlaylist(name: String) = edit {
        PlaylistRepository(source).renamePlaylist(playlistUri.value!!, name)
    }

    // Gives the first failed removal, if any.
    suspend fun clearPlaylist() = edit {
        val uri = playlistUri.value!!
        val songs = tracksOf(repository.list(uri).first { it != null })
        val edits = AlbumRepository(source)
        songs.map { edits.removeFromPlaylist(uri, it.uri) }.firstOrNull { it is ErrorResult<*> }
    }
}

/**
 * The item sheet (and the playlists dialog): the item for uri, the favourites entry and playlists that hold a song
 * (details), the controller (queue) and the item's songs (tracks).
 */
@OptIn(ExperimentalCoroutinesApi::class)
class MediaItemSheetViewModel(application: Application) : ControllerClient(application) {
    val uri = MutableStateFlow<Uri?>(null)

    val mediaItemFlow: StateFlow<Any?> = uri.filterNotNull()
        .flatMapLatest { uri -> repository.sourceFlow.flatMapLatest { itemOf(it, uri) } }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val detailsFlow: StateFlow<Any?> = mediaItemFlow
        .flatMapLatest { item ->
            val song = (item as? SuccessResult<*>)?.data as? SongRef
            if (song == null) flowOf(null) else repository.sourceFlow.flatMapLatest { it.getAudioInfo(song.uri) }
        }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val queueFlow: Flow<Any?> get() = controller
    val tracksFlow: Flow<Any?> = mediaItemFlow.map { tracksOf(it) }

    private val source: MediaSource get() = repository.sourceFlow.value

    // The source's call for the kind of item the uri names.
    private fun itemOf(source: MediaSource, uri: Uri): Flow<Any?> {
        val name = "${uri.authority}${uri.path}"
        return when {
            "playlist" in name || "favorites" in name -> source.getPlaylist(uri)
            "album" in name -> source.getAlbum(uri)
            "artist" in name -> source.getArtist(uri)
            "genre" in name -> source.getGenre(uri)
            else -> source.getAudio(uri)
        }
    }

    // Adds the song to the playlist entry (the favourites entry included) or takes it out.
    suspend fun setInPlaylist(playlistUri: Uri, audioUri: Uri, contained: Boolean) = edit {
        if (contained) PlaylistRepository(source).addToPlaylist(playlistUri, audioUri)
        else AlbumRepository(source).removeFromPlaylist(playlistUri, audioUri)
    }
}
