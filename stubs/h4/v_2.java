// Stand-in for okhttp3.Interceptor (renamed h4.v_2); a is intercept.
package h4;

import okhttp3.Interceptor;
import okhttp3.Response;

public interface v_2 extends Interceptor {
    E_2 a(m4.e_2 chain);

    @Override
    default Response intercept(Interceptor.Chain chain) {
        return a(new m4.e_2(chain)).r;
    }
}
