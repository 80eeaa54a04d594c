/*
 * Holds an image's uri, raw bytes and type, and compares instances by value.
 */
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

    @Override
    public boolean equals(Object other) {
        // Bytes are compared by content with Arrays.equals, so two instances holding separate but
        // identical arrays are equal.
        return other instanceof Artwork && java.util.Objects.equals(uri, ((Artwork) other).uri)
                && java.util.Arrays.equals(data, ((Artwork) other).data) && type == ((Artwork) other).type;
    }

    /**
     * Hashes only the uri, which agrees with equals because equal instances always share the uri.
     */
    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(uri);
    }
}
