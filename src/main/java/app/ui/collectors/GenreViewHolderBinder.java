/*
 * Binds Album rows in a list adapter that holds a GenreFragment. Each bind gives the album view a
 * click listener, a long-click listener and the album, with this fragment as the host of both
 * listeners.
 */
package app.ui.collectors;

import app.models.Album;
import app.ui.adapters.ItemViewHolder;
import app.ui.adapters.SimpleListAdapter;
import app.ui.items.AlbumItemView;
import app.ui.listeners.MediaItemClickListener;
import org.raltero.twelve.fragments.GenreFragment;

public final class GenreViewHolderBinder extends SimpleListAdapter {
    public final GenreFragment fragment;

    public GenreViewHolderBinder(
            GenreFragment fragment,
            ItemDiffCallback diffCallback) {
        super(diffCallback, ListItemFactory.INSTANCE);
        this.fragment = fragment;
    }

    @Override
    public final void bindItem(ItemViewHolder holder, Object object) {
        // The cast comes before the null check. A non-Album object throws ClassCastException,
        // while null passes the cast and then fails checkNotNullParameter.
        Album item = (Album) object;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");

        AlbumItemView itemView = (AlbumItemView) holder.view;
        // Listeners are replaced on every bind, so a recycled view never keeps the previous album.
        // Long-click kind 5 casts the host to GenreFragment and the item to Album.
        itemView.setOnClickListener(new MediaItemClickListener(this.fragment, 7, item));
        itemView.setOnLongClickListener(new MediaItemLongClickListener(fragment, 5, item));
        itemView.setItem(item);
    }
}
