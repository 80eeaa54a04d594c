/*
 * Shows one playlist's songs. onViewCreated stores the URI argument in ListViewModel.playlistUri,
 * adds the rename and clear menu unless the URI is the favourites one, binds the adapter and
 * collects viewModel.playlist into show while the screen is started. show unpacks the loaded pair
 * into the toolbar title and the song list. renamePlaylist and clearPlaylist each launch their
 * work on the view's lifecycle scope, so it is cancelled with the view.
 */
package org.raltero.twelve.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.core.CallbackDispatcher
import app.data.ArtistInfo
import app.data.SongRef
import app.media.MediaRepository
import app.ui.collectors.MediaItemLongClickListener
import app.ui.collectors.playlistLoaderWithIdLambda
import app.ui.collectors.playlistLoadingLambda
import app.ui.items.MediaItemAdapter
import app.ui.shape.EdgeShape
import app.viewmodels.ListViewModel
import kotlinx.coroutines.launch
import org.raltero.twelve.R
import org.raltero.twelve.ui.views.FullscreenLoadingProgressBar

/** A playlist (or the favourites): its songs; the menu renames or clears it (CallbackDispatcher's default case). */
class PlaylistFragment : MediaScreenFragment() {
    val viewModel by screenViewModel<ListViewModel>()
    val fullscreenLoadingProgressBar: FullscreenLoadingProgressBar
        get() = requireView().requireViewById(R.id.fullscreenLoadingProgressBar)
    private val adapter = MediaItemAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val uri = uriArgument("playlist_uri")
        // The URI is stored before the collection below starts.
        viewModel.playlistUri.value = uri
        // The favourites entry has no name of its own to change.
        if (uri != MediaRepository.UNKNOWN_ARTIST.uri) {
            toolbar.inflateMenu(R.menu.playlist_toolbar)
            // Menu clicks go to CallbackDispatcher with this fragment.
            toolbar.setOnMenuItemClickListener(CallbackDispatcher(4, this))
        }
        list(R.id.recyclerView, adapter)
        // A tap plays the whole current list, starting at the tapped song. The index comes from
        // indexOf, so if a song appears twice the first copy is the one started.
        adapter.onItemClick = { viewModel.play(adapter.currentList as List<SongRef>, adapter.currentList.indexOf(it)) }
        // A long click opens the item's sheet through MediaItemLongClickListener with this
        // fragment and the root view.
        adapter.onItemLongClick = { MediaItemLongClickListener(this, 10, it).onLongClick(view) }
        whileStarted { viewModel.playlist.collect(::show) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun show(result: Any?) {
        // When loaded gives null, the list is emptied and the toolbar keeps its last title.
        val (playlist, songs) = loaded(result) as Pair<ArtistInfo, List<SongRef>>? ?: return adapter.submitList(emptyList())
        toolbar.title = playlist.name
        adapter.submitList(songs)
    }

    fun renamePlaylist(name: String) {
        viewLifecycleOwner.lifecycleScope.launch { playlistLoaderWithIdLambda(this@PlaylistFragment, name) }
    }

    fun clearPlaylist() {
        viewLifecycleOwner.lifecycleScope.launch { playlistLoadingLambda(this@PlaylistFragment) }
    }

    /**
     * The companion object is itself an EdgeShape, exposed to Java as the static field EDGE_SHAPE,
     * which holds that same instance.
     */
    companion object : EdgeShape() {
        @JvmField
        val EDGE_SHAPE: EdgeShape = this
    }
}
