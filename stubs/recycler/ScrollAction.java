// Stand-in for androidx.recyclerview.widget.RecyclerView.SmoothScroller.Action (renamed recycler.ScrollAction).
package recycler;

import android.view.animation.Interpolator;

/**
 * Unlike RecyclerView, these fields are never validated.
 */
public class ScrollAction {
    public int dx;
    public int dy;
    public int duration;
    public Interpolator interpolator;
    public boolean changed;
}
