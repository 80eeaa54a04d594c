/*
 * Builds a RecyclerView list adapter whose rows come from ListItemFactory and whose diffing comes
 * from the given callback. Binding stores the item on the holder, then calls bindItem, which
 * subclasses override.
 */
package app.ui.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.ui.collectors.ItemDiffCallback
import app.ui.collectors.ListItemFactory

// A list of items shown through views made by the factory.
abstract class SimpleListAdapter(diffCallback: ItemDiffCallback, private val factory: ListItemFactory) :
    ListAdapter<Any, ItemViewHolder>(diffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(factory.create(parent.context))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.item = item
        bindItem(holder, item)
    }

    open fun bindItem(holder: ItemViewHolder, item: Any) {}
}
