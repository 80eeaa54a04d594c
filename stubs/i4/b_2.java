// Stand-in for okhttp3.internal.Util (renamed i4.b_2): c closeQuietly; s rethrows a checked IOException unchanged.
package i4;

public final class b_2 {
    public static void c(h4.E_2 response) {
        try {
            response.r.close();
        } catch (RuntimeException ignored) {
        }
    }

    public static <T extends Throwable> T s(Throwable t) throws T {
        throw (T) t;
    }
}
