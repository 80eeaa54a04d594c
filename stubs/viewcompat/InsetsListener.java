// Stand-in for androidx.core.view.OnApplyWindowInsetsListener (renamed viewcompat.InsetsListener).
package viewcompat;

import android.view.View;

public interface InsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
