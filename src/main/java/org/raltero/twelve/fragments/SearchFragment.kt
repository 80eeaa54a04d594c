/*
 * Wires MainFragment's search field to SearchViewModel.query and shows the results in a
 * SectionsAdapter. Each text change switches between the tabs and the search container and writes
 * the query. While the view is at least STARTED, results are split into sections in KINDS order
 * and empty sections are dropped. It needs its parent to be a MainFragment whose view already
 * exists.
 */
package org.raltero.twelve.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.ArtistInfo
import app.data.SongRef
import app.data.SuccessResult
import app.flow.KeyboardRetryRunnable
import app.models.Album
import app.models.Artist
import app.models.Genre
import app.ui.collectors.MediaItemLongClickListener
import app.ui.items.SectionsAdapter
import app.ui.listeners.MediaItemClickListener
import app.viewmodels.SearchViewModel
import kotlinx.coroutines.launch
import org.raltero.twelve.R

/**
 * The search results of the library screen (MainFragment's child). The text of MainFragment's search field goes to
 * SearchViewModel; while the field holds text the results take the place of the tabs, each kind under its header.
 */
class SearchFragment : h0.z_2() {
    val viewModel by screenViewModel<SearchViewModel>()
    // One kind of result: its header, then its items; a click opens the item's screen, a long click its item sheet.
    private val adapter = SectionsAdapter(RecyclerView.VERTICAL) {
        // A click goes through this fragment, while a long click goes through the parent fragment.
        onItemClick = { MediaItemClickListener(this@SearchFragment, 9, it).onClick(null) }
        onItemLongClick = { MediaItemLongClickListener(parentFragment, 9, it).onLongClick(null) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws unless the parent is a MainFragment with a created view.
        val mainView = (parentFragment as MainFragment).requireView()
        val noResults = view.requireViewById<View>(R.id.noResultsTextView)
        view.requireViewById<RecyclerView>(R.id.searchRecyclerView).let {
            it.layoutManager = LinearLayoutManager(view.context)
            it.adapter = adapter
        }
        val searchField = mainView.requireViewById<EditText>(R.id.searchEditText)
        // The keyboard's search key hides the keyboard.
        searchField.setOnEditorActionListener { field, _, _ ->
            val inputMethod = field.context.getSystemService(InputMethodManager::class.java)
            // Hides the keyboard for the field. Returning true consumes the editor action.
            KeyboardRetryRunnable(inputMethod, field, System.currentTimeMillis(), 0).run()
            true
        }
        searchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Emptying the field brings the tabs back and hides the results, and the empty
                // query is still written.
                val searching = s.isNotEmpty()
                mainView.requireViewById<View>(R.id.tabLayout).isVisible = !searching
                mainView.requireViewById<View>(R.id.tabContainer).isVisible = !searching
                mainView.requireViewById<View>(R.id.searchContainer).isVisible = searching
                viewModel.query.value = s.toString()
            }
        })
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again on return, so
            // results are not applied while the screen is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.results.collect { status ->
                    if (status == null) return@collect
                    // A failure shows as no results.
                    val items = ((status as? SuccessResult<*>)?.data as? List<*>).orEmpty()
                    // Items [album a, song s1, song s2] give the sections Albums [a] and Songs
                    // [s1, s2]. An item of none of these classes is in no section, and titles are
                    // read again for each emission.
                    adapter.sections = KINDS.map { (title, kind) -> requireContext().getString(title) to items.filter { kind.isInstance(it) }.filterNotNull() }
                        .filter { it.second.isNotEmpty() }
                    // The no-results text shows when every section is empty, including after a
                    // failure.
                    noResults.isVisible = adapter.sections.isEmpty()
                }
            }
        }
    }

    private companion object {
        /**
         * The list order sets the section order. Playlists are matched as ArtistInfo, the type
         * PlaylistFragment loads for a playlist.
         */
        val KINDS = listOf(
            R.string.main_tab_albums to Album::class.java,
            R.string.main_tab_artists to Artist::class.java,
            R.string.main_tab_genres to Genre::class.java,
            R.string.main_tab_playlists to ArtistInfo::class.java,
            R.string.search_songs to SongRef::class.java,
        )
    }
}
