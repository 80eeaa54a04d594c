// Stand-in for androidx.navigation.NavDeepLink (renamed C1.z_2: d path argument names, h lazy query map, k_2 lazy fragment argument names).
package C1;

import java.util.List;
import kotlin.Lazy;

public final class z_2 {
    public final List<String> d;
    public final Lazy<?> h;
    public final Lazy<?> k_2;

    public z_2(List<String> d, Lazy<?> h, Lazy<?> k_2) {
        this.d = d;
        this.h = h;
        this.k_2 = k_2;
    }
}
