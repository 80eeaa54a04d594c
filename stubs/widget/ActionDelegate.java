// Stand-in for androidx.core.view.accessibility.AccessibilityViewCommand as used by SwipeDismissBehavior (renamed widget.ActionDelegate).
package widget;

import android.view.View;

public interface ActionDelegate {
    boolean dismissView(View view);
}
