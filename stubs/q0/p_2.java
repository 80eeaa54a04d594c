// Stand-in for Media3 ParsableByteArray (renamed q0.p_2).
package q0;

public class p_2 {
}
