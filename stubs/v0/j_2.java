// Stand-in for Media3 MediaMetricsListener (renamed v0.j_2).
package v0;

public class j_2 {
    public long x;
    public long y;
    public int v;
}
