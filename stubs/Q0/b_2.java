// Stand-in for Media3 CeaUtil (renamed Q0.b_2).
package Q0;

public final class b_2 {
    public static void f(long presentationTimeUs, q0.p_2 seiBuffer, I_2[] outputs) {
    }
}
