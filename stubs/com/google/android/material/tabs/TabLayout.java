// Stand-in for com.google.android.material.tabs.TabLayout, built on HorizontalScrollView.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Draws no tabs or indicator, unlike Material's TabLayout.
 */
public class TabLayout extends HorizontalScrollView {
    // tabIndicatorFullWidth
    public boolean R_3 = true;

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
