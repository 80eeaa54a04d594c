// Stand-in for androidx.core.graphics.ColorUtils.blendARGB (renamed colors.ColorMixer.mix; the ratio is the middle argument, in percent).
package colors;

import android.graphics.Color;

public final class ColorMixer {
    public static int mix(int from, int ratioPercent, int to) {
        float r = ratioPercent / 100f, q = 1 - r;
        return Color.argb((int) (Color.alpha(from) * q + Color.alpha(to) * r), (int) (Color.red(from) * q + Color.red(to) * r),
                (int) (Color.green(from) * q + Color.green(to) * r), (int) (Color.blue(from) * q + Color.blue(to) * r));
    }
}
