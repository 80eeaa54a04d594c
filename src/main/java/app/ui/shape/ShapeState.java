/*
 * Holds the tints, tint mode, bounds, scale, offset, alpha, type codes, paint style and shape
 * model that a MaterialShapeDrawable is built from, as its Drawable.ConstantState. newDrawable
 * creates a drawable from this state, and the copy constructor duplicates it field by field.
 */
package app.ui.shape;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.extras.ShapeInfo;

public class ShapeState extends Drawable.ConstantState {

  @Nullable public ColorStateList fillTint = null;
  @Nullable public ColorStateList strokeTint = null;
  @Nullable public ColorStateList outlineTint = null;
  @NonNull public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
  @Nullable public Rect bounds = null;

  public float scaleX = 1.0f;
  public float scaleY = 1.0f;
  public float size;
  public int alpha = 255;
  public float offsetX = 0;
  public float offsetY = 0;
  public int shapeType = 0;
  public int edgeType = 0;
  public int pathType = 0;

  @Nullable public Paint.Style paintStyle = Paint.Style.FILL_AND_STROKE;

  public ShapeInfo shapeInfo;
  public ShapeAppearanceModel shape;

  /**
   * Shares the tint lists, shape and shapeInfo objects with orig; only bounds is copied into a new
   * Rect, so changing one state's bounds leaves the other's alone.
   */
  public ShapeState(@NonNull ShapeState orig) {
    shape = orig.shape;
    shapeInfo = orig.shapeInfo;
    size = orig.size;
    fillTint = orig.fillTint;
    strokeTint = orig.strokeTint;
    tintMode = orig.tintMode;
    outlineTint = orig.outlineTint;
    alpha = orig.alpha;
    scaleX = orig.scaleX;
    pathType = orig.pathType;
    shapeType = orig.shapeType;
    scaleY = orig.scaleY;
    offsetX = orig.offsetX;
    offsetY = orig.offsetY;
    edgeType = orig.edgeType;
    paintStyle = orig.paintStyle;

    if (orig.bounds != null) {
      bounds = new Rect(orig.bounds);
    }
  }

  /**
   * Every field except shape keeps its initializer, and size, which has none, starts at 0.
   */
  public ShapeState(ShapeAppearanceModel shape) {
    this.shape = shape;

    shapeInfo = null;
  }

  @Override
  public Drawable newDrawable() {
    MaterialShapeDrawable drawable = new MaterialShapeDrawable(this);
    // Set after construction so the drawable records that it came from this state.
    drawable.fromConstantState = true;
    return drawable;
  }

  @Override
  public final int getChangingConfigurations() {
    // No configuration changes are reported, whatever the fields hold.
    return 0;
  }
}
