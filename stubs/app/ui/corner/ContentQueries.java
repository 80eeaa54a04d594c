// Stand-in for com.google.android.material.shape.CornerTreatment (renamed app.ui.corner.ContentQueries).
package app.ui.corner;

import app.ui.shape.ShapePath;

public class ContentQueries {
    public void drawCorner(ShapePath shapePath, float size, float interpolation) {
    }
}
