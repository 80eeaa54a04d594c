// Stand-in for Media3 TrackGroup (renamed n0.l0_2).
package n0;

public class l0_2 {
    public int a;
}
