/*
 * Reports the edges of the carousel's drawing area, reading size and padding from the shared
 * CarouselLayoutManager on every call so the values follow the current layout. Mode 0 applies
 * padding only to the left and right edges. Any other mode applies it only to the top and bottom
 * edges.
 */
package app.carousel.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselEdgeHelper extends EdgeHelper {
    public final int mode;

    public final CarouselLayoutManager layoutManager;

    public CarouselEdgeHelper(CarouselLayoutManager layoutManager, int mode) {
        // Only mode 1 selects horizontal orientation. The edge methods below branch on mode 0, so
        // a value such as 2 gets vertical orientation together with the non-zero edge rules.
        super(mode == 1 ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL, 0);
        this.mode = mode;
        this.layoutManager = layoutManager;
    }

    @Override
    public int bottom() {
        switch (mode) {
            case 0:
                return this.layoutManager.height;
            default:
                // Bottom sits above the bottom padding. With height 600 and padding 24 this
                // returns 576.
                return layoutManager.height - layoutManager.paddingBottom();
        }
    }

    @Override
    public int left() {
        switch (mode) {
            case 0:
                return this.layoutManager.paddingLeft();
            default:
                return 0;
        }
    }

    @Override
    public int right() {
        switch (mode) {
            case 0:
                return layoutManager.width - layoutManager.paddingRight();
            default:
                return this.layoutManager.width;
        }
    }

    @Override
    public int start() {
        switch (mode) {
            case 0:
                return 0;
            default:
                // The start edge is the full width when I0() is true and 0 otherwise. With width
                // 1080 that gives 1080 or 0.
                return layoutManager.I0() ? layoutManager.width : 0;
        }
    }

    @Override
    public int top() {
        switch (mode) {
            case 0:
                return 0;
            default:
                return layoutManager.paddingTop();
        }
    }
}
