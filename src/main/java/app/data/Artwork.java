package app.data;

import android.net.Uri;

public final class Artwork {
    public final Uri uri;
    public final byte[] data;
    public final ArtworkType type;

    public Artwork(Uri uri, byte[] data, ArtworkType type) {
        this.uri = uri;
        this.data = data;
        this.type = type;
    }
}
