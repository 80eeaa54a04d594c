// Stand-in for Media3 DataSourceUtil.closeQuietly (renamed app.io.Closeables).
package app.io;

import java.io.Closeable;
import java.io.IOException;

public final class Closeables {
    public static void closeQuietly(Closeable c) {
        try {
            if (c != null) c.close();
        } catch (IOException e) {
        }
    }
}
