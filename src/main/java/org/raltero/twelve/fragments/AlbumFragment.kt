/*
 * Puts the album_uri argument into CollectionViewModel and sets up the toolbar menu and the song
 * list. It then collects the album flow into show through whileStarted; show sets the toolbar's
 * title and subtitle and fills the list.
 */
package org.raltero.twelve.fragments

import android.os.Bundle
import android.view.View
import app.core.CallbackDispatcher
import app.data.SongRef
import app.media.AlbumAudioItem
import app.models.Album
import app.ui.collectors.MediaItemLongClickListener
import app.ui.items.MediaItemAdapter
import app.ui.shape.EdgeShape
import app.viewmodels.CollectionViewModel
import org.raltero.twelve.R

/** An album: its songs in track order; a tap plays the album from that song, the menu queues all (CallbackDispatcher case 3). */
class AlbumFragment : MediaScreenFragment() {
    val viewModel by screenViewModel<CollectionViewModel>()
    private val adapter = MediaItemAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.albumUri.value = uriArgument("album_uri")
        toolbar.inflateMenu(R.menu.album_toolbar)
        toolbar.setOnMenuItemClickListener(CallbackDispatcher(3, this))
        list(R.id.recyclerView, adapter)
        // The position played from is the song's first index in the displayed list.
        adapter.onItemClick = { viewModel.play(adapter.currentList.indexOf(it)) }
        // The long-press listener is given the fragment's root view rather than the pressed row.
        adapter.onItemLongClick = { MediaItemLongClickListener(this, 0, AlbumAudioItem(it as SongRef)).onLongClick(view) }
        whileStarted { viewModel.album.collect(::show) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun show(result: Any?) {
        // When loaded gives null, the list is cleared but the toolbar keeps its last title and
        // subtitle.
        val (album, songs) = loaded(result) as Pair<Album, List<SongRef>>? ?: return adapter.submitList(emptyList())
        toolbar.title = album.title
        toolbar.subtitle = album.artistName
        adapter.submitList(songs)
    }

    companion object {
        @JvmField
        val EDGE_SHAPE = EdgeShape()
    }
}
