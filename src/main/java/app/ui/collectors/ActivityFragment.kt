/*
 * Shows the home view model's sections as a vertical list of titled horizontal rows. The view
 * model is created lazily on first use from this fragment's store, and the adapter is built once
 * per fragment and reattached to each new view. After the view is created, each non-null sections
 * value is turned into string titles and item lists and replaces the adapter's data; the empty
 * text shows only when that list is empty.
 */
package app.ui.collectors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.j
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.flow.TaskDispatcher
import app.ui.items.SectionsAdapter
import app.viewmodels.HomeViewModel
import kotlinx.coroutines.launch
import org.raltero.twelve.R
import org.raltero.twelve.fragments.MainFragment

// The home tab of the library screen: one titled section per non-empty home list.
class ActivityFragment : h0.z_2() {
    // viewModels(): the owner is this fragment, its factory comes through TaskDispatcher kind 4.
    private val owner = lazy<ViewModelStoreOwner> { this }
    val viewModel: HomeViewModel by lazy {
        ViewModelProvider(owner.value.viewModelStore, TaskDispatcher(this, 4, owner).invoke() as ViewModelProvider.Factory)
            .get(HomeViewModel::class.java)
    }
    // Each section's items in a row; a click opens the item, a long click its item sheet.
    private val adapter = SectionsAdapter(RecyclerView.HORIZONTAL) {
        // Long clicks do nothing and return false when the parent is not a MainFragment, so the
        // event is not consumed.
        onItemLongClick = { item ->
            (parentFragment as? MainFragment)?.let { MediaItemLongClickListener(it, 9, item).onLongClick(null) } ?: false
        }
        onItemClick = { item -> app.ui.listeners.MediaItemClickListener(this@ActivityFragment, 9, item).onClick(null) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView = view.requireViewById<RecyclerView>(R.id.recyclerView)
        val noElements = view.requireViewById<View>(R.id.noElementsTextView)
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        recyclerView.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.j {
                // A null value leaves the list, the empty text and the adapter as they were.
                viewModel.sections.collect { sections ->
                    if (sections != null) {
                        // Title args fill the string resource's format placeholders; null args
                        // format it with none.
                        adapter.sections = sections.map { section ->
                            requireContext().getString(section.title.resId, *(section.title.args ?: emptyArray())) to section.items as List<Any>
                        }
                        recyclerView.isVisible = sections.isNotEmpty()
                        noElements.isVisible = sections.isEmpty()
                    }
                }
            }
        }
    }
}
