// Stand-in for androidx.core.view.WindowInsetsCompat (renamed R.q0_2; field a is mImpl).
package R;

import android.view.WindowInsets;

public class q0_2 extends viewcompat.WindowInsetsCompat {
    public final Impl a = mImpl;

    public q0_2(WindowInsets insets) {
        super(insets);
    }
}
