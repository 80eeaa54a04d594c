// Stand-in for okhttp3.Response.Builder (name guessed h4.D_2); g is the body, a build.
package h4;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class D_2 {
    public ResponseBody g;
    private final Response.Builder b;

    D_2(Response.Builder builder) {
        b = builder;
    }

    public E_2 a() {
        return new E_2(b.body(g != null ? g : ResponseBody.EMPTY).build());
    }
}
