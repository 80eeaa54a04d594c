// Stand-in for okhttp3.Request.Builder (renamed A4.B_2); o is the url, e build.
package A4;

import okhttp3.Request;

public final class B_2 {
    public h4.u_2 o;
    private final Request.Builder b;

    public B_2(Request.Builder builder) {
        b = builder;
    }

    public h4.A_2 e() {
        return new h4.A_2(b.url(o.r).build());
    }
}
