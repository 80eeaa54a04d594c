// Stand-in for Media3 Metadata (renamed n0.L_2).
package n0;

public class L_2 {
}
