// Stand-in for the visualizer library's renderer interface (unnamed in the code; called SubRenderer here).
package app.render;

import android.graphics.Canvas;
import android.graphics.Rect;

public interface SubRenderer {
    enum Kind { FFT, WAVE }

    void setup(int size);

    Kind kind();

    void render(Rect area, byte[] data);

    void draw(Canvas canvas);

    void clear();
}
