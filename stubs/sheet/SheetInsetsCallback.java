// Stand-in for com.google.android.material.bottomsheet.BottomSheetDialog.EdgeToEdgeCallback (renamed sheet.SheetInsetsCallback).
package sheet;

import android.view.View;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import viewcompat.WindowInsetsCompat;

/**
 * Nothing is handled on slide or state change, whereas the real callback adjusts the sheet's
 * padding.
 */
public class SheetInsetsCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final View bottomSheet;
    public final WindowInsetsCompat insets;
    public Window window;

    public SheetInsetsCallback(View bottomSheet, WindowInsetsCompat insets) {
        this.bottomSheet = bottomSheet;
        this.insets = insets;
    }

    public void setWindow(Window window) {
        this.window = window;
    }
}
