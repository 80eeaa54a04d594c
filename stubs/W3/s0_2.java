// Stand-in for kotlinx.serialization.internal.TripleSerializer (renamed W3.s0_2).
package W3;

public class s0_2 {
    public S3.a_2 a;
    public S3.a_2 b;
    public S3.a_2 c;
}
