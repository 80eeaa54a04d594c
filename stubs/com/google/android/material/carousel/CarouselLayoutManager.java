// Stand-in for com.google.android.material.carousel.CarouselLayoutManager: a horizontal layout manager with the fields the carousel helpers read.
package com.google.android.material.carousel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.carousel.ui.CarouselEdgeHelper;
import app.carousel.ui.EdgeHelper;

/**
 * Overrides no layout or scroll method, so no carousel keylines apply.
 */
public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    // orientationHelper
    public EdgeHelper q = new CarouselEdgeHelper(this, 1);

    @Override
    public int getOrientation() {
        return q.orientation;
    }

    // isHorizontal
    public boolean H0() {
        return getOrientation() == RecyclerView.HORIZONTAL;
    }

    // isLayoutRtl
    public boolean I0() {
        return recyclerView != null && recyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public int paddingLeft() {
        return recyclerView == null ? 0 : recyclerView.getPaddingLeft();
    }

    public int paddingTop() {
        return recyclerView == null ? 0 : recyclerView.getPaddingTop();
    }

    public int paddingRight() {
        return recyclerView == null ? 0 : recyclerView.getPaddingRight();
    }

    public int paddingBottom() {
        return recyclerView == null ? 0 : recyclerView.getPaddingBottom();
    }
}
