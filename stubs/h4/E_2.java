// Stand-in for okhttp3.Response (renamed h4.E_2); wraps the real response, t is the body, d() newBuilder.
package h4;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class E_2 {
    public final Response r;
    public final ResponseBody t;

    public E_2(Response response) {
        r = response;
        t = response.body();
    }

    public D_2 d() {
        D_2 builder = new D_2(r.newBuilder());
        builder.g = t;
        return builder;
    }
}
