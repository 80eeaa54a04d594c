/*
 * Draws a corner as one straight segment from (0, r) to (r, 0), where r is angle times
 * interpolation.
 */
package app.ui.shape;

import app.ui.corner.ContentQueries;

public final class ArcEdgeShape extends ContentQueries {

  @Override
  public final void drawCorner(ShapePath shapePath, float angle, float interpolation) {
    shapePath.reset(0, interpolation * angle, 180, 270 - 180);

    // sin 90° is 1 and sin 0° is 0, so for r = 10 the line ends at (10, 0).
    final double sin = Math.sin(Math.toRadians(270 - 180));
    final double cos = Math.sin(Math.toRadians(270 - 270));
    final float left = (float) (sin * interpolation * angle);
    final float middle = (float) (cos * interpolation * angle);
    shapePath.lineTo(left, middle);
  }
}
