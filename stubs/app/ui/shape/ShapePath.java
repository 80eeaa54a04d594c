// Stand-in for com.google.android.material.shape.ShapePath, recording into an android.graphics.Path.
package app.ui.shape;

import android.graphics.Path;

public class ShapePath {
    public final Path path = new Path();

    /**
     * Both shadow angles are ignored here.
     */
    public void reset(float startX, float startY, float shadowStartAngle, float shadowSweepAngle) {
        path.reset();
        path.moveTo(startX, startY);
    }

    public void lineTo(float x, float y) {
        path.lineTo(x, y);
    }
}
