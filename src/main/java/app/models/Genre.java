/*
 * A genre addressed by its uri, carrying artwork and a display name, all fixed at construction.
 */
package app.models;

import android.net.Uri;
import app.data.Artwork;

public class Genre extends MediaItem {
    public final Artwork artwork;
    public final String name;

    public Genre(Uri uri, Artwork artwork, String name) {
        super(uri);
        this.artwork = artwork;
        this.name = name;
    }
}
