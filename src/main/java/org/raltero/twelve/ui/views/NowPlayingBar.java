package org.raltero.twelve.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class NowPlayingBar extends LinearLayout {
    public NowPlayingBar(Context context) {
        this(context, null);
    }

    public NowPlayingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Keeps the bar above the navigation bar: left, right and bottom padding come from the system bars.
    public static R.q0_2 applyWindowInsets(NowPlayingBar bar, View view, R.q0_2 insets) {
        J.c_2 bars = insets.a.f(7);
        view.setPadding(bars.a, view.getPaddingTop(), bars.c, bars.d);
        return insets;
    }
}
