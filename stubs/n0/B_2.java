// Stand-in for Media3 MediaItem.LocalConfiguration (renamed n0.B_2); b is the MIME type.
package n0;

import android.net.Uri;

public final class B_2 {
    public final Uri uri;
    public final String mimeType;
    public final String b;

    public B_2(Uri uri, String mimeType) {
        this.uri = uri;
        this.mimeType = this.b = mimeType;
    }
}
