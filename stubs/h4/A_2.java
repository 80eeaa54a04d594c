// Stand-in for okhttp3.Request (renamed h4.A_2); wraps the real request, a is the url, a() newBuilder.
package h4;

import okhttp3.Request;

public final class A_2 {
    public final Request r;
    public final u_2 a;

    public A_2(Request request) {
        r = request;
        a = new u_2(request.url());
    }

    public A4.B_2 a() {
        A4.B_2 builder = new A4.B_2(r.newBuilder());
        builder.o = a;
        return builder;
    }
}
