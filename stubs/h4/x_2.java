// Stand-in for okhttp3.OkHttpClient.Builder (renamed h4.x_2): c the interceptors, k_2 the cache.
package h4;

import java.util.ArrayList;
import java.util.List;

public final class x_2 {
    public final List<v_2> c = new ArrayList<>();
    public g_2 k_2;
}
