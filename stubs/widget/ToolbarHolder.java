// Stand-in for Toolbar's ActionMenuView.OnMenuItemClickListener (renamed widget.ToolbarHolder).
package widget;

import androidx.appcompat.widget.Toolbar;

public class ToolbarHolder implements MenuItemClickListener {
    public final Toolbar toolbar;

    public ToolbarHolder(Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}
