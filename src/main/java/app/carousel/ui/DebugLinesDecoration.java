/*
 * Draws one line per DebugLine entry on top of a RecyclerView whose layout manager must be a
 * CarouselLayoutManager. The line runs along one edge of the manager's q bounds, and its direction
 * depends on H0().
 */
package app.carousel.ui;

import recycler.ItemDecorationBase;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import colors.ColorMixer;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DebugLinesDecoration extends ItemDecorationBase {
    public final Paint paint = new Paint();
    /**
     * Read-only list of DebugLine entries. The draw loop walks it and draws one line per entry.
     */
    public final List decorations = Collections.unmodifiableList(new ArrayList());

    public DebugLinesDecoration() {
        paint.setStrokeWidth(5);
        paint.setColor(Color.MAGENTA);
    }

    @Override
    public void draw(Canvas canvas, RecyclerView parent) {
        // Width is re-read from a dimension resource on each draw, replacing the 5 set in the
        // constructor.
        paint.setStrokeWidth(parent.getResources().getDimension(org.raltero.twelve.R.dimen.carousel_debug_line_width));
        for (DebugLine decoration : (List<DebugLine>) decorations) {
            paint.setColor(ColorMixer.mix(Color.MAGENTA, 0, Color.BLUE));

            // When H0() is true the line is vertical at x = 0 from q.top() to q.bottom().
            // Otherwise it is horizontal at y = 0 from q.left() to q.right(). The cast throws if
            // the RecyclerView uses another layout manager.
            if (((CarouselLayoutManager) parent.getLayoutManager()).H0()) {
                canvas.drawLine(0, ((CarouselLayoutManager) parent.getLayoutManager()).q.top(), 0, ((CarouselLayoutManager) parent.getLayoutManager()).q.bottom(), paint);
                continue;
            }
            canvas.drawLine(((CarouselLayoutManager) parent.getLayoutManager()).q.left(), 0, ((CarouselLayoutManager) parent.getLayoutManager()).q.right(), 0, paint);
        }
    }
}
