// Stand-in for com.google.android.material.shape.MaterialShapeDrawable: fills its bounds with the state's fill tint.
package app.ui.shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class MaterialShapeDrawable extends Drawable {
    public final ShapeState state;
    public boolean fromConstantState;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MaterialShapeDrawable(ShapeState state) {
        this.state = state;
    }

    /**
     * Only fills the plain bounds rectangle, whereas MaterialShapeDrawable draws the shape's path
     * with its corners, stroke and shadow.
     */
    @Override
    public void draw(Canvas canvas) {
        if (state.fillTint != null) {
            paint.setColor(state.fillTint.getColorForState(getState(), state.fillTint.getDefaultColor()));
            paint.setAlpha(paint.getAlpha() * state.alpha / 255);
            canvas.drawRect(getBounds(), paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        state.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }
}
