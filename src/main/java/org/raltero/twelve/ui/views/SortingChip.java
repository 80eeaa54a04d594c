package org.raltero.twelve.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import callbacks.ValueListener;
import model.SortingStrategy;

public class SortingChip extends TextView {
    public static int INIT_MARKER;
    public SortingStrategy sorting;
    public ValueListener sortingListener;

    public SortingChip(Context context) {
        this(context, null);
    }

    public SortingChip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
