// Stand-in for androidx.appcompat.widget.Toolbar.OnMenuItemClickListener (renamed widget.MenuItemListener; p.V0_2 is the same).
package widget;

public interface MenuItemListener extends android.widget.Toolbar.OnMenuItemClickListener {
}
