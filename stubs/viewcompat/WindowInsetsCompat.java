// Stand-in for androidx.core.view.WindowInsetsCompat (renamed viewcompat.WindowInsetsCompat; R.q0_2 is the same), wrapping android.view.WindowInsets.
package viewcompat;

import android.graphics.Insets;
import android.view.WindowInsets;

import java.util.Objects;

public class WindowInsetsCompat {
    public final Impl mImpl;

    public WindowInsetsCompat(WindowInsets insets) {
        mImpl = new Impl(insets);
    }

    public WindowInsets toWindowInsets() {
        return mImpl.insets;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WindowInsetsCompat && Objects.equals(mImpl.insets, ((WindowInsetsCompat) o).mImpl.insets);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mImpl.insets);
    }

    public static class Impl {
        public final WindowInsets insets;

        Impl(WindowInsets insets) {
            this.insets = insets;
        }

        public WindowInsetsCompat consumeSystemWindowInsets() {
            return new WindowInsetsCompat(insets.consumeSystemWindowInsets());
        }

        // The type masks of androidx (statusBars 1, navigationBars 2, captionBar 4 ...) equal the framework's.
        public J.c_2 f(int typeMask) {
            Insets i = insets.getInsets(typeMask);
            return new J.c_2(i.left, i.top, i.right, i.bottom);
        }
    }
}
