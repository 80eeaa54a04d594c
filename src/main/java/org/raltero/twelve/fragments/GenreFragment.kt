/*
 * Shows one genre from the genre_uri argument. While the view is started, CategoryViewModel.genre
 * is collected into show. show titles the toolbar, fills the album list and shows the songs list
 * with its title. A loading or failed result empties the album list instead.
 */
package org.raltero.twelve.fragments

import android.os.Bundle
import android.view.View
import app.data.AlbumSet
import app.data.SongRef
import app.models.Genre
import app.ui.collectors.GenreViewHolderBinder
import app.ui.collectors.ItemDiffCallback
import app.ui.collectors.MediaItemLongClickListener
import app.ui.items.MediaItemAdapter
import app.viewmodels.CategoryViewModel
import org.raltero.twelve.R

/** A genre: its albums (GenreViewHolderBinder), then its songs; a tap on a song plays them from there. */
class GenreFragment : MediaScreenFragment() {
    val viewModel by screenViewModel<CategoryViewModel>()
    private val albums = GenreViewHolderBinder(this, ItemDiffCallback())
    private val songs = MediaItemAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.genreUri.value = uriArgument("genre_uri")
        list(R.id.recyclerView, albums)
        list(R.id.secondaryRecyclerView, songs)
        // Tapping the third song plays the whole current list, starting at index 2.
        songs.onItemClick = { viewModel.play(songs.currentList as List<SongRef>, songs.currentList.indexOf(it)) }
        songs.onItemLongClick = { MediaItemLongClickListener(this, 7, it).onLongClick(view) }
        // Collection stops when the view drops below the started state and begins again when it
        // returns.
        whileStarted { viewModel.genre.collect(::show) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun show(result: Any?) {
        val (genre, set) = loaded(result) as Pair<Genre, AlbumSet>? ?: return albums.submitList(emptyList())
        toolbar.title = genre.name
        albums.submitList(set.albums as List<Any>)
        showSecondary(R.string.genre_songs, songs, set.songs as List<Any>)
    }
}
