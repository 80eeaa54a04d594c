// Stand-in for CarouselLayoutManager's posted refreshKeylineState runnable (renamed core.PostedTask).
package core;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class PostedTask implements Runnable {
    public final int kind;
    public final CarouselLayoutManager layoutManager;

    public PostedTask(int kind, CarouselLayoutManager layoutManager) {
        this.kind = kind;
        this.layoutManager = layoutManager;
    }

    @Override
    public void run() {
        // Only requests layout; the library's task recomputes keylines first.
        if (layoutManager.recyclerView != null) {
            layoutManager.recyclerView.requestLayout();
        }
    }
}
