// Stand-in for Media3 TrackOutput (renamed Q0.I_2).
package Q0;

public interface I_2 {
}
