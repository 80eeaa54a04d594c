/*
 * Watches a view's bounds and, only when they actually change, posts a task carrying the carousel
 * layout manager to that view.
 */
package app.carousel.ui;

import android.view.View;

import core.PostedTask;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutListener implements View.OnLayoutChangeListener {

    public final CarouselLayoutManager carouselLayoutManager;

    public CarouselLayoutListener(CarouselLayoutManager carouselLayoutManager) {
        this.carouselLayoutManager = carouselLayoutManager;
    }

    @Override
    public void onLayoutChange(View child, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Identical old and new bounds mean nothing moved, so no task is queued.
        if (left == oldLeft && top == oldTop && right == oldRight && bottom == oldBottom) {
            return;
        }

        // Posting runs the task later on the UI thread rather than inside this layout callback.
        child.post(new PostedTask(1, carouselLayoutManager));
    }
}
