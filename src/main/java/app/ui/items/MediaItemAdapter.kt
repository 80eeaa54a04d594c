/*
 * Binds library items into rows: albums fill an AlbumItemView, and every other item sets only a
 * headline, from its name or title or else toString, and clears the supporting line. Click and
 * long-click listeners are set on each bind, so a recycled row always acts on its current item.
 */
package app.ui.items

import app.data.ArtistInfo
import app.data.SongRef
import app.models.Album
import app.models.Artist
import app.models.Genre
import app.ui.adapters.ItemViewHolder
import app.ui.adapters.SimpleListAdapter
import app.ui.collectors.ItemDiffCallback
import app.ui.collectors.ListItemFactory
import app.ui.collectors.MediaItemLongClickListener
import org.raltero.twelve.ui.views.ListItem

// Library items (albums, artists, genres, playlists, songs), each shown in a ListItem.
open class MediaItemAdapter : SimpleListAdapter(ItemDiffCallback(), ListItemFactory) {
    @JvmField
    var onItemClick: (Any?) -> Any? = { }

    @JvmField
    var onItemLongClick: (Any?) -> Any? = { false }

    override fun bindItem(holder: ItemViewHolder, item: Any) {
        // Every row is an AlbumItemView from ListItemFactory, so the album cast below holds.
        val view = holder.view as ListItem
        when (item) {
            is Album -> (view as AlbumItemView).setItem(item)
            else -> {
                view.setHeadlineText(
                    when (item) {
                        is Artist -> item.name
                        is Genre -> item.name
                        is ArtistInfo -> item.name
                        is SongRef -> item.title
                        else -> item.toString()
                    }
                )
                // Clearing is needed because rows are reused; an album's details would otherwise
                // stay.
                view.setSupportingText(null as CharSequence?)
            }
        }
        view.setOnClickListener { onItemClick(item) }
        view.setOnLongClickListener(MediaItemLongClickListener(holder, -1, this))
    }
}
