/*
 * Customizes a smooth scroller in one of two ways, chosen by kind. Kind 0 pairs with a
 * CarouselLayoutManager and reports no scroll offsets and no scroll vector. Kind 1 pairs with a
 * SnapHelperBase, caps the time estimate, and on finding the target sets the action to the
 * helper's snap distance. Every other case defers to the base class.
 */
package app.carousel.ui;

import recycler.ScrollAction;
import recycler.SmoothScrollerBase;
import recycler.SnapHelperBase;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselSnapScroller extends SmoothScrollerBase {

    public final int kind;

    /**
     * Must match kind: a CarouselLayoutManager for kind 0 and a SnapHelperBase for kind 1. Each
     * branch casts it, so a mismatched pair throws ClassCastException when that branch runs.
     */
    public final Object target;

    public CarouselSnapScroller(Object target, Context context, int kind) {
        super(context);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public int dxToMakeVisible(View targetView, int snapPreference) {
        switch (kind) {
            case 0:
                ((CarouselLayoutManager) target).getClass();
                // The cast above throws before returning if target is null or has the wrong type.
                // The 0 ignores both the view and the snap preference.
                return 0;
            default:
                return super.dxToMakeVisible(targetView, snapPreference);
        }
    }

    @Override
    public int dyToMakeVisible(View targetView, int snapPreference) {
        switch (kind) {
            case 0:
                ((CarouselLayoutManager) target).getClass();
                return 0;
            default:
                return super.dyToMakeVisible(targetView, snapPreference);
        }
    }

    @Override
    public float speedPerPixel(DisplayMetrics displayMetrics) {
        switch (kind) {
            case 1:
                // Example: at 160 dpi this returns 100 / 160 = 0.625. Higher densities give a
                // smaller value per pixel.
                return 100.0f / displayMetrics.densityDpi;
            default:
                return super.speedPerPixel(displayMetrics);
        }
    }

    @Override
    public int timeForScrolling(int dx) {
        switch (kind) {
            case 1:
                // Limits every estimate to at most 100, however far the distance.
                return Math.min(100, super.timeForScrolling(dx));
            default:
                return super.timeForScrolling(dx);
        }
    }

    @Override
    public PointF scrollVectorForPosition(int targetPosition) {
        switch (kind) {
            case 0:
                ((CarouselLayoutManager) target).getClass();
                return null;
            default:
                return super.scrollVectorForPosition(targetPosition);
        }
    }

    @Override
    public void onTargetFound(View view, ScrollAction action) {
        switch (kind) {
            case 1: {
                SnapHelperBase target = (SnapHelperBase) this.target;

                // Asks the snap helper for the remaining x and y distance from the view to its
                // snap position, at indexes 0 and 1.
                int[] snapDistances = target.distanceToSnap(target.recyclerView.getLayoutManager(), view);
                int dx = snapDistances[0];
                int dy = snapDistances[1];
                // The longer axis drives the estimate. Because timeForScrolling is capped at 100
                // for this kind, the duration never exceeds ceil(100 / 0.3356) = 298.
                int time = (int) Math.ceil(timeForScrolling(Math.max(Math.abs(dx), Math.abs(dy))) / .3356);
                // A duration of 0 leaves the action exactly as it arrived.
                if (time > 0) {
                    action.dx = dx;
                    action.dy = dy;
                    action.duration = time;
                    action.interpolator = this.decelerateInterpolator;
                    action.changed = true;
                }
                break;
            }
            default:
                super.onTargetFound(view, action);
                break;
        }
    }
}
