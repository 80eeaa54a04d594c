// Stand-in for com.google.android.material.carousel.CarouselOrientationHelper (renamed app.carousel.ui.EdgeHelper).
package app.carousel.ui;

public abstract class EdgeHelper {
    public final int orientation;

    public EdgeHelper(int orientation, int unused) {
        this.orientation = orientation;
    }

    public abstract int bottom();

    public abstract int left();

    public abstract int right();

    public abstract int start();

    public abstract int top();
}
