// Stand-in for com.google.android.material.elevation.ElevationOverlayProvider (renamed app.ui.extras.ShapeInfo).
package app.ui.extras;

public class ShapeInfo {
}
