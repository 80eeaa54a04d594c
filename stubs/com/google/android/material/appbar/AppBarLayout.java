// Stand-in for com.google.android.material.appbar.AppBarLayout, built on LinearLayout.
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.adapters.TaggedDelegate;

import viewcompat.WindowInsetsCompat;

public class AppBarLayout extends LinearLayout {
    public WindowInsetsCompat lastInsets;
    public Drawable statusBarForeground;

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TaggedDelegate listener = new TaggedDelegate(11, this);
        setOnApplyWindowInsetsListener((v, insets) -> listener.onApplyWindowInsets(v, new WindowInsetsCompat(insets)).toWindowInsets());
    }

    public int getTopInset() {
        return lastInsets != null ? lastInsets.toWindowInsets().getSystemWindowInsetTop() : 0;
    }
}
