// Stand-in for Media3 MediaCodecInfo (renamed app.core.CodecInfo).
package app.core;

public class CodecInfo {
    public String name;
    public boolean supportsDetachedSurface;
}
