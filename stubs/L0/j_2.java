// Stand-in for Media3 DefaultTrackSelector.Parameters (renamed L0.j_2).
package L0;

public class j_2 {
}
