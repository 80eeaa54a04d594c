/*
 * Builds library tabs on one layout: a sorting chip above a recycler list, with a progress bar and
 * an empty-list text. The base class routes clicks and chip changes through kind numbers that each
 * subclass passes, then starts collectViewModel in the view's lifecycle scope. Each subclass picks
 * its view model and decides which collections run only while the view is started. Lists end in
 * showItems and sorting rules in showSorting.
 */
package app.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.SwitchLambda
import app.data.SuccessResult
import app.ui.collectors.ArtistsViewModel
import app.ui.collectors.FragmentHostProvider
import app.ui.collectors.MainFragment2
import app.ui.collectors.MediaItemLongClickListener
import app.ui.collectors.StateHolderFragment
import app.ui.collectors.collectMainLifecycle
import app.ui.collectors.collectMainState
import app.ui.collectors.collectViewModelEvent
import app.ui.collectors.collectViewModelState
import app.ui.collectors.modelFlowCollector
import app.ui.collectors.modelStateCollector
import app.ui.collectors.valueFlowCollector
import app.ui.items.MediaItemAdapter
import app.ui.listeners.MediaItemClickListener
import app.viewmodels.CategoriesViewModel
import app.viewmodels.CollectionsViewModel
import app.viewmodels.GroupsViewModel
import app.viewmodels.ListsViewModel
import callbacks.ValueListener
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import model.SortingStrategy
import org.raltero.twelve.R
import org.raltero.twelve.fragments.screenViewModel
import org.raltero.twelve.ui.views.SortingChip

/**
 * A library tab: the sorting chip over the list of the tab's items. The chip's choice goes to the tab's
 * SwitchLambda kind (which saves it); the view model's flows come back through the first commit's collectors.
 * The app.ui.collectors names extend these (see Fragments.kt there).
 */
abstract class LibraryTabFragment(private val sortingKind: Int, private val longClickKind: Int) : h0.z_2() {
    val adapter = MediaItemAdapter()
    private lateinit var sortingChip: SortingChip
    private lateinit var progressBar: View
    private lateinit var noElementsView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_library_tab, container, false)

    /**
     * requireViewById throws if an id is missing from fragment_library_tab, and these lateinit
     * views must be set before any handler or collector touches them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        sortingChip = view.requireViewById(R.id.sortingChip)
        progressBar = view.requireViewById(R.id.progressBar)
        noElementsView = view.requireViewById(R.id.noElementsTextView)
        view.requireViewById<RecyclerView>(R.id.recyclerView).let {
            it.layoutManager = LinearLayoutManager(view.context)
            it.adapter = adapter
        }
        sortingChip.sortingListener = ValueListener { SwitchLambda(sortingKind, this).invoke(it) }
        // Both click handlers use longClickKind, and both pass the fragment's root view rather
        // than the pressed row.
        adapter.onItemLongClick = { MediaItemLongClickListener(this, longClickKind, it).onLongClick(view) }
        adapter.onItemClick = { MediaItemClickListener(this, longClickKind, it).onClick(view) }
        // The view owner's lifecycleScope cancels collectViewModel when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { collectViewModel() }
    }

    // Runs for as long as the view lives.
    protected abstract suspend fun collectViewModel()

    /**
     * Each time the view reaches STARTED, the blocks launch as concurrent children. They are
     * cancelled on STOPPED and launched again on the next start, and the call itself suspends
     * until the view is destroyed.
     */
    protected suspend fun whileStarted(vararg blocks: suspend () -> Unit) =
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { blocks.forEach { launch { it() } } }

    /**
     * The cast throws ClassCastException unless rule is a SortingStrategy.
     */
    fun showSorting(rule: Any?) = sortingChip.setSorting(rule as SortingStrategy)

    // null while loading; a failure shows as an empty list.
    fun showItems(status: Any?) {
        // filterNotNull drops null entries. Worked cases: null shows only the progress bar; a
        // SuccessResult of an empty list hides the bar and shows the empty text; an ErrorResult is
        // logged and then also shows the empty text.
        val items = when (status) {
            null -> null
            is SuccessResult<*> -> (status.data as List<*>).filterNotNull()
            else -> emptyList<Any>().also { Log.e("LibraryTabFragment", "Failed to load the list: $status") }
        }
        adapter.submitList(items ?: emptyList())
        progressBar.isVisible = items == null
        noElementsView.isVisible = items?.isEmpty() == true
    }
}

open class AlbumsFragment : LibraryTabFragment(5, 1) {
    val viewModel by screenViewModel<CollectionsViewModel>()

    override suspend fun collectViewModel() {
        // The cast succeeds only when the runtime instance implements StateHolderFragment;
        // otherwise it throws ClassCastException.
        val fragment = this as StateHolderFragment
        whileStarted({ fragment.collectViewModelState() }, { fragment.collectViewModelEvent() })
    }

    suspend fun handleState(state: Any?) = showItems(state)
    suspend fun handleEvent(event: Any?) = showSorting(event)
}

open class ArtistsFragment : LibraryTabFragment(6, 4) {
    val viewModel by screenViewModel<GroupsViewModel>()
    val settings get() = viewModel

    override suspend fun collectViewModel() {
        // Needs the instance to implement ArtistsViewModel, or the cast throws.
        val fragment = this as ArtistsViewModel
        // Only the sorting value goes through valueFlowCollector; the list is collected straight
        // from viewModel.items into showItems.
        whileStarted({ fragment.valueFlowCollector() }, { viewModel.items.collect(::showItems) })
    }

    suspend fun handleValue(value: Any?) = showSorting(value)
}

open class GenresFragment : LibraryTabFragment(7, 8) {
    val viewModel by screenViewModel<CategoriesViewModel>()
    val events: Flow<Any?> get() = viewModel.event

    override suspend fun collectViewModel() {
        // Needs the instance to implement MainFragment2, or the cast throws.
        val fragment = this as MainFragment2
        // collectMainLifecycle is launched before whileStarted suspends and runs for the whole
        // view lifetime, while collectMainState stops and restarts with the STARTED state.
        viewLifecycleOwner.lifecycleScope.launch { fragment.collectMainLifecycle() }
        whileStarted({ fragment.collectMainState() })
    }

    suspend fun handleState(state: Any?) = showItems(state)
    suspend fun handleEvent(event: Any?) = showSorting(event)
}

open class PlaylistsFragment : LibraryTabFragment(10, 11) {
    val viewModel by screenViewModel<ListsViewModel>()

    override suspend fun collectViewModel() {
        // Needs the instance to implement FragmentHostProvider, or the cast throws.
        val fragment = this as FragmentHostProvider
        whileStarted({ modelFlowCollector(fragment) }, { modelStateCollector(fragment) })
    }

    suspend fun handleModelFlow(value: Any?) = showItems(value)
    suspend fun handleModelState(value: Any?) = showSorting(value)
}
