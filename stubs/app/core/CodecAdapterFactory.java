// Stand-in for Media3 MediaCodecAdapter.Factory (renamed app.core.CodecAdapterFactory).
package app.core;

import java.io.IOException;

public interface CodecAdapterFactory {
    CodecAdapter createAdapter(CodecConfiguration configuration) throws IOException;
}
