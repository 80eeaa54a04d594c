// Stand-in for okhttp3.OkHttpClient (renamed h4.y_2): the real client, built from the stand-in builder.
package h4;

import okhttp3.OkHttpClient;

public final class y_2 extends OkHttpClient {
    public y_2(x_2 builder) {
        super(build(builder));
    }

    private static OkHttpClient.Builder build(x_2 from) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        for (v_2 interceptor : from.c) {
            builder.addInterceptor(interceptor);
        }
        if (from.k_2 != null) {
            builder.cache(from.k_2.a);
        }
        return builder;
    }
}
