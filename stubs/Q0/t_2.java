// Stand-in for Media3 SeekMap.Unseekable (renamed Q0.t_2).
package Q0;

public class t_2 implements C_2 {
    public final long a;

    public t_2(long durationUs) {
        a = durationUs;
    }
}
