// Stand-in for okhttp3.internal.http.RealInterceptorChain (renamed m4.e_2); e is the request, b proceed.
package m4;

import okhttp3.Interceptor;

public final class e_2 {
    public final h4.A_2 e;
    private final Interceptor.Chain c;

    public e_2(Interceptor.Chain chain) {
        c = chain;
        e = new h4.A_2(chain.request());
    }

    public h4.E_2 b(h4.A_2 request) {
        try {
            return new h4.E_2(c.proceed(request.r));
        } catch (java.io.IOException e) {
            throw i4.b_2.<RuntimeException>s(e);
        }
    }
}
