// Stand-in for Media3 DecoderInputBuffer (renamed app.decoder.DecoderBuffer).
package app.decoder;

public class DecoderBuffer {
    public int flags;
}
