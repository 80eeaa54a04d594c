// Stand-in for Media3 MediaCodecAdapter.Configuration (renamed app.core.CodecConfiguration).
package app.core;

public class CodecConfiguration {
    public Object surface;
    public Object codecInfo;
    public Object format;
    public Object crypto;
    public Object controller;
}
