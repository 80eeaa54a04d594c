// Stand-in for com.google.android.material.bottomsheet.BottomSheetDragHandleView, built on ImageView.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class BottomSheetDragHandleView extends ImageView {
    public static int z;

    public BottomSheetDragHandleView(Context context) {
        super(context);
    }

    public BottomSheetDragHandleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // expandOrCollapseBottomSheetIfPossible: no sheet behaviour is attached to this stand-in.
    public boolean b() {
        return false;
    }
}
