/*
 * Fills a long-press sheet for the item whose uri the arguments pass to MediaItemSheetViewModel.
 * Four collectors run while the view is started and feed the handle methods. handleMediaItem sets
 * the headline and picks which open actions to show. handleDetails sets up the favourite toggle.
 * handleTracks stores the songs that showQueueActions enqueues, and handleQueue re-runs that
 * check. Navigating, queueing and removing from a playlist each close the sheet.
 */
package org.raltero.twelve.fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import app.callbacks.ProducerLambda
import app.data.ArtistInfo
import app.data.SongRef
import app.data.SuccessResult
import app.models.Album
import app.models.Artist
import app.models.Genre
import app.ui.collectors.mediaItemSheetFlowCollector
import app.ui.collectors.mediaItemSheetOtherCollector
import app.ui.collectors.mediaItemSheetQueueCollector
import app.ui.collectors.mediaItemSheetStateCollector
import app.ui.shape.EdgeShape
import app.viewmodels.MediaItemSheetViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.raltero.twelve.R
import org.raltero.twelve.ui.views.ListItem

/**
 * The sheet of a long-pressed item (arguments of EdgeShape.browseArgs): the item, and what can be done with it — open its
 * album, artist, genre or playlist (not the screen it came from), favourite it, add it to or remove it from playlists,
 * queue its songs.
 */
class MediaItemBottomSheetDialogFragment : h0.z_2() {
    // viewModels(): the owner is the sheet itself (ProducerLambda 18 through 19).
    val viewModel: MediaItemSheetViewModel by lazy {
        ViewModelProvider(ProducerLambda(19, ProducerLambda(18, this)).invoke() as ViewModelStoreOwner)
            .get(MediaItemSheetViewModel::class.java)
    }
    /**
     * Kept so that handleQueue can run showQueueActions again with the same songs.
     */
    private var tracks = emptyList<SongRef>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_media_item_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.uri.value = Q().getParcelable("uri", Uri::class.java)
        viewLifecycleOwner.lifecycleScope.launch {
            // All four collectors stop when the view drops below the started state and start again
            // together.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { mediaItemSheetFlowCollector(this@MediaItemBottomSheetDialogFragment, this) }
                launch { mediaItemSheetOtherCollector() }
                launch { mediaItemSheetQueueCollector(this@MediaItemBottomSheetDialogFragment) }
                launch { mediaItemSheetStateCollector() }
            }
        }
    }

    private fun close() = (a.a_2.t(this) as NavController).popBackStack()

    // The sheet closes, then the destination opens.
    private fun open(destination: Int, args: Bundle) {
        // The controller is taken before close(), and that same controller then navigates once the
        // sheet has left the back stack.
        val navController = a.a_2.t(this)
        close()
        i2.g_2.L(navController, destination, args, null, 12)
    }

    /**
     * Sets the visibility and the click handler together; the handler is attached even when the
     * view is hidden.
     */
    private fun action(id: Int, shown: Boolean, onClick: () -> Unit) = requireView().requireViewById<View>(id).run {
        isVisible = shown
        setOnClickListener { onClick() }
    }

    suspend fun handleMediaItem(scope: CoroutineScope, item: Any?) {
        // Anything but a successful result with data leaves the sheet as it is.
        val data = (item as? SuccessResult<*>)?.data ?: return
        val args = Q()
        val listItem = requireView().requireViewById<ListItem>(R.id.listItem)
        var album: Uri? = null
        var artist: Uri? = null
        var genre: Uri? = null
        var playlist: Uri? = null
        // A pair shows its first element; for example, a song paired with other data is shown as
        // the song.
        when (val shown = if (data is Pair<*, *>) data.first else data) {
            is SongRef -> {
                listItem.setHeadlineText(shown.title)
                // Joins the artist and album with a dot and skips a missing one; with neither, the
                // supporting text is null rather than empty.
                listItem.setSupportingText(listOfNotNull(shown.artistName, shown.albumName).joinToString(" · ").ifEmpty { null })
                album = shown.albumUri
                artist = shown.artistUri
                genre = shown.genreUri
                action(R.id.addOrRemoveFromPlaylists, true) {
                    open(R.id.fragment_add_or_remove_from_playlists, bundleOf("audio_uri" to shown.uri))
                }
                // Set only when the sheet was opened from a playlist; Remove takes the song out of
                // that playlist.
                val from = args.getParcelable("playlist_uri", Uri::class.java)
                action(R.id.removeFromPlaylist, from != null) {
                    scope.launch {
                        // The !! holds because this action is shown only when from is not null.
                        viewModel.setInPlaylist(from!!, shown.uri, false)
                        close()
                    }
                }
            }
            is Album -> {
                listItem.setHeadlineText(shown.title)
                listItem.setSupportingText(shown.artistName)
                album = shown.uri
                artist = shown.artistUri
            }
            is Artist -> listItem.setHeadlineText(shown.name).also { artist = shown.uri }
            is Genre -> listItem.setHeadlineText(shown.name).also { genre = shown.uri }
            is ArtistInfo -> listItem.setHeadlineText(shown.name).also { playlist = shown.uri }
        }
        // Each open action needs a uri and is hidden when the sheet came from the same kind of
        // screen. For example, a song sheet opened with from_album set can show Open artist but
        // not Open album.
        action(R.id.openAlbum, album != null && !args.getBoolean("from_album")) { open(R.id.fragment_album, EdgeShape.albumArgs(album)) }
        action(R.id.openArtist, artist != null && !args.getBoolean("from_artist")) { open(R.id.fragment_artist, EdgeShape.artistArgs(artist)) }
        action(R.id.openGenre, genre != null && !args.getBoolean("from_genre")) { open(R.id.fragment_genre, EdgeShape.genreArgs(genre)) }
        // Playlists have no from flag, so Open playlist depends only on the uri.
        action(R.id.openPlaylist, playlist != null) { open(R.id.fragment_playlist, EdgeShape.playlistArgs(playlist)) }
    }

    // The favourites entry of a song (first of the source's audio info) with whether it holds the song.
    @Suppress("UNCHECKED_CAST")
    suspend fun handleDetails(details: Any?) {
        // Only the first entry is used; a failed result or an empty list hides the favourite
        // action.
        val favorites = ((details as? SuccessResult<*>)?.data as? List<Pair<ArtistInfo, Boolean>>)?.firstOrNull()
        val view = requireView().requireViewById<TextView>(R.id.favorite)
        view.isVisible = favorites != null
        if (favorites == null) return
        // A pair holding true means the song is already there, so the action offers removal and
        // the click sends false.
        view.setText(if (favorites.second) R.string.remove_from_favorites else R.string.add_to_favorites)
        view.setOnClickListener {
            // The item's uri is the one set in onViewCreated.
            viewLifecycleOwner.lifecycleScope.launch { viewModel.setInPlaylist(favorites.first.uri, viewModel.uri.value!!, !favorites.second) }
        }
    }

    suspend fun handleQueue(queue: Any?) = showQueueActions()

    @Suppress("UNCHECKED_CAST")
    suspend fun handleTracks(tracks: Any?) {
        // Stored before the actions are shown, so showQueueActions reads the new list.
        this.tracks = tracks as List<SongRef>
        showQueueActions()
    }

    // Play next and add to queue, for an item with songs once the controller is connected.
    private fun showQueueActions() {
        // All three conditions must hold. For example, with songs but no controller yet, both
        // actions stay hidden until a later update.
        val shown = tracks.isNotEmpty() && viewModel.controller.value != null && !Q().getBoolean("from_now_playing")
        for ((id, next) in listOf(R.id.playNext to true, R.id.addToQueue to false)) {
            action(id, shown) {
                // Play next passes true; Add to queue passes false.
                viewModel.enqueue(tracks, next)
                close()
            }
        }
    }

    companion object : EdgeShape()
}
