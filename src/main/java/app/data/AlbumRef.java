/*
 * Builds an album reference by passing every constructor argument unchanged to app.models.Album.
 */
package app.data;

import android.net.Uri;

public final class AlbumRef extends app.models.Album {
    public AlbumRef(Uri uri, Artwork artwork, String title, Uri artistUri, String artistName, Integer year) {
        super(uri, artwork, title, artistUri, artistName, year);
    }
}
