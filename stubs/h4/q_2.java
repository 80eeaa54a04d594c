// Stand-in for okhttp3's url canonicalize (renamed h4.q_2); c encodes a query component through the real HttpUrl.Builder.
package h4;

import okhttp3.HttpUrl;

public final class q_2 {
    public static String c(String input, int pos, int limit, String encodeSet, int mask) {
        return new HttpUrl.Builder().scheme("http").host("h").addQueryParameter(input, null).build().encodedQuery();
    }
}
