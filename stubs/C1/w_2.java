// Stand-in for androidx.navigation NavDeepLink.ParamQuery (renamed C1.w_2; b = argument names).
package C1;

import java.util.ArrayList;
import java.util.List;

public final class w_2 {
    public final List<String> b = new ArrayList<>();
}
