// Stand-in for okhttp3.HttpUrl (renamed h4.u_2); wraps the real url, f is newBuilder.
package h4;

import okhttp3.HttpUrl;

public final class u_2 {
    public final HttpUrl r;

    public u_2(HttpUrl url) {
        r = url;
    }

    public t_2 f() {
        t_2 builder = new t_2();
        builder.set(r);
        return builder;
    }

    public String toString() {
        return r.toString();
    }
}
