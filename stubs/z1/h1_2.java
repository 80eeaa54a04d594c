// Stand-in for Media3 session MediaUtils (renamed z1.h1_2).
package z1;

public final class h1_2 {
    public static boolean a(v1_2 a, v1_2 b) {
        return true;
    }
}
