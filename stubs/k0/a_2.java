// Stand-in for androidx.lifecycle.viewmodel.CreationExtras (renamed k0.a_2); b is CreationExtras.Empty.
package k0;

import java.util.LinkedHashMap;

public class a_2 {
    public static final a_2 b = new a_2();
    public final LinkedHashMap<Object, Object> a = new LinkedHashMap<>();
}
