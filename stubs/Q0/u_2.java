// Stand-in for Media3 FlacStreamMetadata (renamed Q0.u_2).
package Q0;

public class u_2 {
    public int e;
    public long j;
}
