// Stand-in for Media3 DiscardingTrackOutput (renamed Q0.n_2).
package Q0;

public class n_2 implements I_2 {
}
