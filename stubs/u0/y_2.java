// Stand-in for Media3 ExoPlayerImpl's playback info holder (renamed u0.y_2).
package u0;

public class y_2 {
    public y_2 n;
    public Object M;
}
