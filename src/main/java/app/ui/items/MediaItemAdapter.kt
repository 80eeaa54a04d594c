package app.ui.items

import app.ui.adapters.ItemViewHolder
import app.ui.adapters.SimpleListAdapter
import app.ui.collectors.ItemDiffCallback
import app.ui.collectors.ListItemFactory
import app.ui.collectors.MediaItemLongClickListener

open class MediaItemAdapter : SimpleListAdapter(ItemDiffCallback(), ListItemFactory) {
    @JvmField
    var onItemClick: x3.l_2 = x3.l_2 { }

    @JvmField
    var onItemLongClick: x3.l_2 = x3.l_2 { false }

    override fun bindItem(holder: ItemViewHolder, item: Any) {
        holder.view.setOnClickListener { onItemClick.b(item) }
        holder.view.setOnLongClickListener(MediaItemLongClickListener(holder, -1, this))
    }
}
