// Stand-in for androidx.core.view.ViewCompat (renamed viewcompat.MergedFlow).
package viewcompat;

import android.view.View;

import java.util.WeakHashMap;

public final class MergedFlow {
    public static final WeakHashMap registry = new WeakHashMap();

    public static void setOnApplyWindowInsetsListener(View view, R.o_2 listener) {
        view.setOnApplyWindowInsetsListener(listener == null ? null
                : (v, insets) -> listener.z(v, new R.q0_2(insets)).toWindowInsets());
    }
}
