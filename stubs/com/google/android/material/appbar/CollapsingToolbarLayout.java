// Stand-in for com.google.android.material.appbar.CollapsingToolbarLayout, built on FrameLayout.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.adapters.TaggedDelegate;

import viewcompat.WindowInsetsCompat;

/**
 * Draws no collapsing title or content scrim, unlike the Material layout.
 */
public class CollapsingToolbarLayout extends FrameLayout {
    public WindowInsetsCompat lastInsets;

    public CollapsingToolbarLayout(Context context) {
        this(context, null);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TaggedDelegate listener = new TaggedDelegate(12, this);
        setOnApplyWindowInsetsListener((v, insets) -> listener.onApplyWindowInsets(v, new WindowInsetsCompat(insets)).toWindowInsets());
    }
}
