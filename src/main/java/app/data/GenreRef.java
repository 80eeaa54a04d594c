/*
 * Builds a genre reference by passing uri, artwork and name to app.models.Genre.
 */
package app.data;

import android.net.Uri;

public final class GenreRef extends app.models.Genre {
    public GenreRef(Uri uri, Artwork artwork, String name) {
        super(uri, artwork, name);
    }
}
