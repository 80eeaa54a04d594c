// Stand-in for Media3 SubtitleExtractor.Sample (renamed n1.h_2).
package n1;

public class h_2 {
    public final long a;
    public final byte[] b;

    public h_2(long timeUs, byte[] data) {
        a = timeUs;
        b = data;
    }
}
