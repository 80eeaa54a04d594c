// Stand-in for Media3 Util (renamed q0.x_2).
package q0;

public final class x_2 {
    public static long j(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
