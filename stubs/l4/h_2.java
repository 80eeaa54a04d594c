// Stand-in for okhttp3.internal.connection.RealCall (renamed l4.h_2); d is cancel.
package l4;

public final class h_2 {
    public final okhttp3.Call a;

    public h_2(okhttp3.Call call) {
        a = call;
    }

    public void d() {
        a.cancel();
    }
}
