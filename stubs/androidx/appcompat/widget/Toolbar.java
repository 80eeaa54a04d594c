// Stand-in for androidx.appcompat.widget.Toolbar, built on android.widget.Toolbar.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.view.MenuHostHelper;

import widget.MenuItemListener;

/**
 * Extends the platform Toolbar, unlike androidx's ViewGroup-based one, so listeners use the
 * platform interface.
 */
public class Toolbar extends android.widget.Toolbar {
    public final MenuHostHelper mMenuHostHelper = new MenuHostHelper();
    public MenuItemListener mOnMenuItemClickListener;

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener == null || listener instanceof MenuItemListener
                ? (MenuItemListener) listener : listener::onMenuItemClick;
        super.setOnMenuItemClickListener(listener);
    }
}
