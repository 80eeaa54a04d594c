/*
 * Runnable bound to one AspectRatioFrameLayout. Its run() clears the pending flag, which stays
 * false until code outside this class sets it.
 */
package app.ui.layout;

import androidx.media3.ui.AspectRatioFrameLayout;

public final class ResetRunnable implements Runnable {
    public final AspectRatioFrameLayout layout;
    public boolean pending;

    public ResetRunnable(AspectRatioFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void run() {
        this.pending = false;
        int i = AspectRatioFrameLayout.q;
        this.layout.getClass();
    }
}
