// Stand-in for com.google.android.material.carousel.KeylineState.Keyline (renamed app.carousel.ui.DebugLine).
package app.carousel.ui;

public class DebugLine {
}
