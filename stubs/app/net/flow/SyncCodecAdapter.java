// Stand-in for Media3 SynchronousMediaCodecAdapter (renamed app.net.flow.SyncCodecAdapter).
package app.net.flow;

import android.media.MediaCodec;
import app.core.CodecAdapter;

public class SyncCodecAdapter implements CodecAdapter {
    public final MediaCodec codec;
    public final CodecController controller;

    public SyncCodecAdapter(MediaCodec codec, CodecController controller) {
        this.codec = codec;
        this.controller = controller;
    }
}
