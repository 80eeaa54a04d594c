package app.ui.collectors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.j
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.flow.TaskDispatcher
import app.model.HomeSection
import app.ui.adapters.ItemViewHolder
import app.ui.items.MediaItemAdapter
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
    private val adapter = HomeSectionsAdapter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView = view.requireViewById<RecyclerView>(R.id.recyclerView)
        val noElements = view.requireViewById<View>(R.id.noElementsTextView)
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        recyclerView.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.j {
                viewModel.sections.collect { sections ->
                    if (sections != null) {
                        adapter.sections = sections
                        recyclerView.isVisible = sections.isNotEmpty()
                        noElements.isVisible = sections.isEmpty()
                    }
                }
            }
        }
    }
}

// Each section: its title, then its items in a row, shown by the shared MediaItemAdapter.
class HomeSectionsAdapter(private val fragment: h0.z_2) : RecyclerView.Adapter<ItemViewHolder>() {
    var sections: List<HomeSection> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = sections.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        addView(TextView(context))
        addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = MediaItemAdapter().apply {
                onItemLongClick = x3.l_2 { item ->
                    (fragment.parentFragment as? MainFragment)?.let { MediaItemLongClickListener(it, 9, item).onLongClick(null) } ?: false
                }
                onItemClick = x3.l_2 { item -> app.ui.listeners.MediaItemClickListener(fragment, 9, item).onClick(null) }
            }
        })
    })

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val section = sections[position]
        val view = holder.view as LinearLayout
        holder.item = section
        (view.getChildAt(0) as TextView).text = view.context.getString(section.title.resId, *(section.title.args ?: emptyArray()))
        ((view.getChildAt(1) as RecyclerView).adapter as MediaItemAdapter).submitList(section.items as List<Any>)
    }
}
