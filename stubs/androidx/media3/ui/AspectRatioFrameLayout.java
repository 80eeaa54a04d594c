// Stand-in for androidx.media3.ui.AspectRatioFrameLayout.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A plain FrameLayout, with no aspect-ratio resizing, unlike media3.
 */
public class AspectRatioFrameLayout extends FrameLayout {
    public static int q;

    public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
