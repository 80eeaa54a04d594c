// Stand-in for androidx.core.view.accessibility.AccessibilityViewCommand (renamed S.q_2).
package S;

import android.view.View;

public interface q_2 {
    boolean f(View view);
}
