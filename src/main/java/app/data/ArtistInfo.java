package app.data;

import android.net.Uri;
import app.model.MediaType;

/** A playlist entry: the uri, its artwork, its name and the item kind. */
public final class ArtistInfo extends app.models.MediaItem {
    public final Artwork artwork;
    public final String name;
    public final MediaType sourceType;

    public ArtistInfo(Uri uri, Artwork artwork, String name, MediaType sourceType) {
        super(uri);
        this.artwork = artwork;
        this.name = name;
        this.sourceType = sourceType;
    }
}
