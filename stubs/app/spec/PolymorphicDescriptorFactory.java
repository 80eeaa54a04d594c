// Stand-in for Media3 RtpUtils (renamed app.spec.PolymorphicDescriptorFactory); createSpec is getIncomingRtpDataSpec.
package app.spec;

import android.net.Uri;
import app.source.SourceSpec;

public final class PolymorphicDescriptorFactory {
    public static SourceSpec createSpec(int port) {
        return new SourceSpec(Uri.parse("rtp://0.0.0.0:" + port));
    }
}
