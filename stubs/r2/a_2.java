// Stand-in for the Material styleable holder (renamed r2.a_2). y is MaterialCalendarItem: the four insets, then framework attributes in ascending id order standing in for the item colours and shape.
package r2;

import static android.R.attr.*;

public final class a_2 {
    public static final int[] y = {
        insetLeft, insetRight, insetTop, insetBottom, fillColor, strokeColor, strokeWidth, trimPathEnd, strokeLineCap, strokeAlpha
    };
}
