// Stand-in for okhttp3.HttpUrl.Builder (renamed h4.t_2): g is encodedQueryNamesAndValues, c parse, a build; the real builder does the work.
package h4;

import java.util.ArrayList;
import java.util.List;
import okhttp3.HttpUrl;

public final class t_2 {
    public List g;
    private HttpUrl.Builder b;

    void set(HttpUrl url) {
        b = url.newBuilder();
        String query = url.encodedQuery();
        g = null;
        if (query != null) {
            g = new ArrayList();
            for (String part : query.split("&", -1)) {
                int eq = part.indexOf('=');
                g.add(eq < 0 ? part : part.substring(0, eq));
                g.add(eq < 0 ? null : part.substring(eq + 1));
            }
        }
    }

    public t_2 c(u_2 base, String input) {
        set(base == null ? HttpUrl.get(input) : base.r.newBuilder(input).build());
        return this;
    }

    public u_2 a() {
        if (g != null) {
            StringBuilder query = new StringBuilder();
            for (int i = 0; i + 1 < g.size(); i += 2) {
                if (i > 0) query.append('&');
                query.append(g.get(i));
                if (g.get(i + 1) != null) query.append('=').append(g.get(i + 1));
            }
            b.encodedQuery(query.toString());
        }
        return new u_2(b.build());
    }
}
