/*
 * An album addressed by its uri, holding artwork, a title, the artist's uri and name, and a year
 * that may be null because it is boxed.
 */
package app.models;

import android.net.Uri;
import app.data.Artwork;

public class Album extends MediaItem {
    public final Artwork artwork;
    public final String title;
    public final Uri artistUri;
    public final String artistName;
    public final Integer year;

    public Album(Uri uri, Artwork artwork, String title, Uri artistUri, String artistName, Integer year) {
        super(uri);
        this.artwork = artwork;
        this.title = title;
        this.artistUri = artistUri;
        this.artistName = artistName;
        this.year = year;
    }
}
