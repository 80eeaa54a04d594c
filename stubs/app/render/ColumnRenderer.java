// Stand-in for the visualizer library's column (FFT bar) renderer; name invented, the code names none.
package app.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public final class ColumnRenderer implements SubRenderer {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int columns;
    private float[] bars = new float[0];

    public ColumnRenderer(int color, int columns) {
        paint.setColor(color);
        this.columns = columns;
    }

    @Override
    public void setup(int size) {
        bars = new float[4 * columns];
    }

    @Override
    public Kind kind() {
        return Kind.FFT;
    }

    // Capture layout: [re0, reN/2, re1, im1, re2, im2, ...]; each column shows one bin's magnitude.
    @Override
    public void render(Rect area, byte[] fft) {
        int bins = fft.length / 2;
        if (bins < 2 || bars.length < 4 * columns) {
            return;
        }
        float width = area.width() / (float) columns;
        paint.setStrokeWidth(width * 0.6f);
        for (int i = 0; i < columns; i++) {
            int k = 1 + i * (bins - 1) / columns;
            float magnitude = (float) Math.hypot(fft[2 * k], fft[2 * k + 1]) / 128f;
            float x = area.left + width * (i + 0.5f);
            bars[4 * i] = x;
            bars[4 * i + 1] = area.bottom;
            bars[4 * i + 2] = x;
            bars[4 * i + 3] = area.bottom - Math.min(1f, magnitude) * area.height();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawLines(bars, paint);
    }

    @Override
    public void clear() {
        java.util.Arrays.fill(bars, 0f);
    }
}
