/*
 * Builds an artist reference by passing uri, artwork and name to app.models.Artist.
 */
package app.data;

import android.net.Uri;

public final class ArtistRef extends app.models.Artist {
    public ArtistRef(Uri uri, Artwork artwork, String name) {
        super(uri, artwork, name);
    }
}
