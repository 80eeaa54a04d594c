// Stand-in for Media3 VideoSize (renamed n0.q0_2).
package n0;

public class q0_2 {
}
