/*
 * setItem keeps the album and rewrites both text lines on every call, so a reused row shows no
 * text from its previous album.
 */
package app.ui.items;

import android.content.Context;
import android.text.TextUtils;
import app.models.Album;
import java.util.ArrayList;
import org.raltero.twelve.ui.views.ListItem;

// A list row for an album: its title, then its artist and year.
public class AlbumItemView extends ListItem {
    public Album item;

    public AlbumItemView(Context context) {
        super(context);
    }

    public void setItem(Album album) {
        this.item = album;
        setHeadlineText(album.title);
        ArrayList<String> details = new ArrayList<>();
        if (album.artistName != null) details.add(album.artistName);
        if (album.year != null) details.add(String.valueOf(album.year));
        // Parts are joined with a middle dot, so artist name and year give name · year; with
        // neither, the supporting text is cleared.
        setSupportingText(details.isEmpty() ? null : TextUtils.join(" · ", details));
    }
}
