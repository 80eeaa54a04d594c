// Stand-in for Media3 OggSeeker (renamed l1.g_2).
package l1;

public interface g_2 {
    Q0.C_2 b();

    void e(long targetGranule);

    long f(Q0.l_2 input);
}
