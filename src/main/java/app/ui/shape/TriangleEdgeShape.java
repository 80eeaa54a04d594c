/*
 * Draws an edge as two segments that meet at an apex over center, sized from radius; length and
 * interpolation are not read.
 */
package app.ui.shape;

/** An {@link EdgeShape} that draws a triangular point at the center of the edge. */
public final class TriangleEdgeShape extends EdgeShape {
  public final float radius;

  public TriangleEdgeShape(float radius) {
    super(0);
    this.radius = radius - 0.001f;
  }

  @Override
  public final void drawEdge(
      float length, float center, float interpolation, ShapePath shapePath) {
    // With radius 10, the feet sit about 7.07 on either side of center at y ≈ 2.93 and the apex at
    // y ≈ -4.14, since the offset and the height both equal radius/√2.
    float triangleOffset = (float) (Math.sqrt(2) * radius / 2);
    float triangleHeight = (float) Math.sqrt(Math.pow(radius, 2) - Math.pow(triangleOffset, 2));
    float extraVerticalOffset = (float) -(Math.sqrt(2) * radius - radius);
    shapePath.reset(
        center - triangleOffset,
        extraVerticalOffset + triangleHeight,
        270,
        0);
    shapePath.lineTo(center, extraVerticalOffset);
    shapePath.lineTo(center + triangleOffset, extraVerticalOffset + triangleHeight);
  }
}
