// Stand-in for androidx.core.view.OnApplyWindowInsetsListener (renamed R.o_2).
package R;

import android.view.View;

public interface o_2 {
    q0_2 z(View view, q0_2 insets);
}
