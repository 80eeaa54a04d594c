// Stand-in for Media3 MediaCodecAdapter (renamed app.core.CodecAdapter).
package app.core;

public interface CodecAdapter {
}
