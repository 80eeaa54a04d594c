// Stand-in for Media3 DecoderCounters (renamed u0.f_2).
package u0;

public class f_2 {
    public int e;
    public int g;
}
