// Stand-in for Media3 DefaultTrackSelector TrackInfo.Factory (renamed L0.n_2).
package L0;

public interface n_2 {
    d3.l0_2 g(int rendererIndex, n0.l0_2 group, int[] support);
}
