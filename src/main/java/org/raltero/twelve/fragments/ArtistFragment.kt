/*
 * Shows one artist from the artist_uri argument. The uri goes into GroupViewModel, and
 * artistLifecycleCollector runs for the view's lifetime and hands each state to viewModelAction.
 * viewModelAction titles the toolbar, fills the albums list and shows the appears-in list with its
 * title. While the state is loading or has failed, the albums list is emptied instead.
 */
package org.raltero.twelve.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.data.ArtistContents
import app.models.Artist
import app.ui.collectors.MediaItemLongClickListener
import app.ui.collectors.artistLifecycleCollector
import app.ui.items.MediaItemAdapter
import app.ui.listeners.MediaItemClickListener
import app.viewmodels.GroupViewModel
import kotlinx.coroutines.launch
import org.raltero.twelve.R

/** An artist: their albums, then the albums of others they appear in. */
class ArtistFragment : MediaScreenFragment() {
    val viewModel by screenViewModel<GroupViewModel>()
    val mainEventFlow get() = viewModel
    private val albums = MediaItemAdapter()
    private val appearsIn = MediaItemAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the collector starts, so the first state it sees belongs to this artist.
        viewModel.artistUri.value = uriArgument("artist_uri")
        list(R.id.recyclerView, albums)
        list(R.id.secondaryRecyclerView, appearsIn)
        for (adapter in listOf(albums, appearsIn)) {
            // Both lists get the same click and long-click handling, built with kind 3 and the
            // fragment's root view.
            adapter.onItemClick = { MediaItemClickListener(this, 3, it).onClick(view) }
            adapter.onItemLongClick = { MediaItemLongClickListener(this, 3, it).onLongClick(view) }
        }
        viewLifecycleOwner.lifecycleScope.launch { artistLifecycleCollector(this@ArtistFragment) }
    }

    // Each state of the artist (ArtistFlowCollector).
    @Suppress("UNCHECKED_CAST")
    suspend fun viewModelAction(event: Any?) {
        val (artist, contents) = loaded(event) as Pair<Artist, ArtistContents<Any>>? ?: return albums.submitList(emptyList())
        toolbar.title = artist.name
        albums.submitList(contents.albums)
        showSecondary(R.string.artist_appears_in, appearsIn, contents.appearsIn)
    }
}
