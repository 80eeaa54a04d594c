// Stand-in for com.google.android.material.tabs.TabLayout.TabView (renamed Y2.h_2), built on LinearLayout.
package Y2;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class h_2 extends LinearLayout {
    public h_2(Context context) {
        super(context);
    }

    // Width of the area covered by the visible children.
    public int getContentWidth() {
        // Walks every visible child; the library measures only the tab's text, icon and custom
        // views.
        int left = Integer.MAX_VALUE, right = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == VISIBLE) {
                left = Math.min(left, c.getLeft());
                right = Math.max(right, c.getRight());
            }
        }
        return right > left ? right - left : 0;
    }

    public int getContentHeight() {
        int top = Integer.MAX_VALUE, bottom = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == VISIBLE) {
                top = Math.min(top, c.getTop());
                bottom = Math.max(bottom, c.getBottom());
            }
        }
        return bottom > top ? bottom - top : 0;
    }
}
