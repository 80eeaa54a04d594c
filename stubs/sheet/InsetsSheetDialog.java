// Stand-in for com.google.android.material.bottomsheet.BottomSheetDialog (renamed sheet.InsetsSheetDialog): a dialog whose content sits in bottomSheet.
package sheet;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class InsetsSheetDialog extends Dialog {
    public final FrameLayout bottomSheet;
    /**
     * This is a new behavior not attached to bottomSheet, unlike the real dialog's.
     */
    public final BottomSheetBehavior behavior = new BottomSheetBehavior();
    public SheetInsetsCallback edgeToEdgeCallback;

    public InsetsSheetDialog(Context context) {
        super(context);
        bottomSheet = new FrameLayout(context);
        super.setContentView(bottomSheet);
    }

    @Override
    public void setContentView(View view) {
        bottomSheet.removeAllViews();
        bottomSheet.addView(view);
    }
}
