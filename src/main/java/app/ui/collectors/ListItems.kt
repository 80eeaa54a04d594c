/*
 * Compares list items by equals for both identity and contents, and makes every row an
 * AlbumItemView.
 */
package app.ui.collectors

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import app.ui.items.AlbumItemView

open class ItemDiffCallback : DiffUtil.ItemCallback<Any>() {
    /**
     * Equal items are one item; no id is used.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
}

object ListItemFactory {
    fun create(context: Context): View = AlbumItemView(context)
}
