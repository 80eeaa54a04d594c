package app.models;

import android.net.Uri;

/** Base of the library items; every item is addressed by its uri. */
public abstract class MediaItem {
    public final Uri uri;

    protected MediaItem(Uri uri) {
        this.uri = uri;
    }

    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && uri.equals(((MediaItem) other).uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }
}
