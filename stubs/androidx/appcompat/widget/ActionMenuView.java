// Stand-in for androidx.appcompat.widget.ActionMenuView, built on android.widget.ActionMenuView.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import menu.MenuCallback;

import widget.MenuItemClickListener;

/**
 * Extends the platform ActionMenuView; androidx's extends LinearLayoutCompat.
 */
public class ActionMenuView extends android.widget.ActionMenuView {
    public MenuCallback mMenuBuilderCallback;
    public MenuItemClickListener mOnMenuItemClickListener;

    public ActionMenuView(Context context) {
        super(context);
    }

    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
