/*
 * Runnable that keeps asking InputMethodManager to hide the soft keyboard (mode 0) or show it (any
 * other mode) for view. While the request fails, it reposts itself on the view every 50 ms until
 * startTime plus one second.
 */
package app.flow;

import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class KeyboardRetryRunnable implements Runnable {
    public final int mode;
    public final InputMethodManager inputMethod;
    public final View view;
    /**
     * startTime is in System.currentTimeMillis milliseconds.
     */
    public final long startTime;

    public KeyboardRetryRunnable(InputMethodManager inputMethod, View view, long startTime, int mode) {
        this.mode = mode;
        this.inputMethod = inputMethod;
        this.view = view;
        this.startTime = startTime;
    }

    // Retries every 50 ms until the keyboard call succeeds or one second has passed
    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Hiding stops once the clock reaches startTime + 1000. For example, with a start
                // of 5000, a run at 6000 returns without trying.
                if (startTime + 1000 <= System.currentTimeMillis()) {
                    return;
                }

                // Mode 0 requires view to be an EditText, or the cast throws.
                EditText targetView0 = (EditText) view;
                IBinder windowToken = targetView0.getWindowToken();
                if (!inputMethod.hideSoftInputFromWindow(windowToken, 0)) {
                    // Removing before reposting keeps at most one pending copy of this runnable
                    // queued on the view.
                    targetView0.removeCallbacks(this);
                    targetView0.postDelayed(this, 50);
                    return;
                }

                return;
            default:
                View targetView1 = view;
                // Showing is only retried while the view still has focus, so losing focus ends the
                // loop early.
                if (targetView1.hasFocus() && startTime + 1000 > System.currentTimeMillis() && !inputMethod.showSoftInput(targetView1, 0)) {
                    targetView1.removeCallbacks(this);
                    targetView1.postDelayed(this, 50);
                    return;
                }

                return;
        }
    }
}
