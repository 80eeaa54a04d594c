// Stand-in for a Media3 DefaultTrackSelector TrackInfo (renamed L0.g_2).
package L0;

/**
 * Unlike Media3's abstract TrackInfo, this class is concrete and holds no Format.
 */
public class g_2 {
    public final int a;
    public final n0.l0_2 b;
    public final int c;
    public final j_2 d;
    public final int e;

    public g_2(int rendererIndex, n0.l0_2 group, int trackIndex, j_2 parameters, int support) {
        a = rendererIndex;
        b = group;
        c = trackIndex;
        d = parameters;
        e = support;
    }
}
