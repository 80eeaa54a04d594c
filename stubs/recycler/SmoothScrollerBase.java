// Stand-in for androidx.recyclerview.widget.LinearSmoothScroller (renamed recycler.SmoothScrollerBase).
package recycler;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class SmoothScrollerBase {
    public final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
    private final DisplayMetrics displayMetrics;

    public SmoothScrollerBase(Context context) {
        displayMetrics = context.getResources().getDisplayMetrics();
    }

    // The views are laid out in place, so none needs moving to become visible.
    public int dxToMakeVisible(View view, int snapPreference) {
        return 0;
    }

    public int dyToMakeVisible(View view, int snapPreference) {
        return 0;
    }

    public float speedPerPixel(DisplayMetrics displayMetrics) {
        return 25f / displayMetrics.densityDpi;
    }

    public int timeForScrolling(int dx) {
        return (int) Math.ceil(Math.abs(dx) * speedPerPixel(displayMetrics));
    }

    /**
     * Always null here, whereas RecyclerView's SmoothScroller asks the layout manager for a
     * direction when the layout manager can provide one.
     */
    public PointF scrollVectorForPosition(int targetPosition) {
        return null;
    }

    public void onTargetFound(View targetView, ScrollAction action) {
        int dx = dxToMakeVisible(targetView, 0);
        int dy = dyToMakeVisible(targetView, 0);
        int time = (int) Math.ceil(timeForScrolling((int) Math.sqrt(dx * dx + dy * dy)) / .3356);
        // Both distances are always 0 in this stub, so time is 0 and the action is never updated.
        if (time > 0) {
            action.dx = -dx;
            action.dy = -dy;
            action.duration = time;
            action.interpolator = decelerateInterpolator;
            action.changed = true;
        }
    }
}
