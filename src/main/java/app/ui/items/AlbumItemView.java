package app.ui.items;

import android.content.Context;
import app.models.Album;
import org.raltero.twelve.ui.views.ListItem;

public class AlbumItemView extends ListItem {
    public Album item;

    public AlbumItemView(Context context) {
        super(context);
    }

    public void setItem(Album album) {
        this.item = album;
        setHeadlineText(String.valueOf(album.uri.getLastPathSegment()));
    }
}
