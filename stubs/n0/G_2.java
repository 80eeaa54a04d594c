// Stand-in for Media3 MediaItem (renamed n0.G_2); b is localConfiguration.
package n0;

import android.net.Uri;
import androidx.media3.common.MediaMetadata;

public final class G_2 {
    public final String mediaId;
    public final B_2 b;
    public final B_2 localConfiguration;
    public final MediaMetadata mediaMetadata;

    G_2(String mediaId, B_2 localConfiguration, MediaMetadata mediaMetadata) {
        this.mediaId = mediaId;
        this.b = this.localConfiguration = localConfiguration;
        this.mediaMetadata = mediaMetadata;
    }

    public static G_2 fromUri(Uri uri) {
        return new Builder().setUri(uri).build();
    }

    /**
     * Copies only the media id, metadata, URI and MIME type, unlike Media3's buildUpon, which also
     * keeps clipping, live, request metadata and the other local settings.
     */
    public Builder buildUpon() {
        Builder b = new Builder().setMediaId(mediaId).setMediaMetadata(mediaMetadata);
        if (localConfiguration != null) b.setUri(localConfiguration.uri).setMimeType(localConfiguration.mimeType);
        return b;
    }

    public static final class Builder {
        private String mediaId = "";
        private Uri uri;
        private String mimeType;
        private MediaMetadata metadata = MediaMetadata.EMPTY;

        public Builder setMediaId(String v) { mediaId = v; return this; }
        public Builder setUri(Uri v) { uri = v; return this; }
        public Builder setMimeType(String v) { mimeType = v; return this; }
        public Builder setMediaMetadata(MediaMetadata v) { metadata = v; return this; }

        public G_2 build() {
            return new G_2(mediaId, uri == null ? null : new B_2(uri, mimeType), metadata);
        }
    }
}
