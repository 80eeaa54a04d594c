// Stand-in for okhttp3.Cache (renamed h4.g_2); wraps the real cache.
package h4;

import java.io.File;
import okhttp3.Cache;

public final class g_2 {
    public final Cache a;

    public g_2(File directory, long maxSize) {
        a = new Cache(directory, maxSize);
    }
}
