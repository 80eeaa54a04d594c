// Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior.
package com.google.android.material.bottomsheet;

import java.util.ArrayList;

public class BottomSheetBehavior {
    public final ArrayList<BottomSheetCallback> callbacks = new ArrayList<>();

    /**
     * Has no onStateChanged or onSlide, unlike Material's callback.
     */
    public abstract static class BottomSheetCallback {
    }
}
