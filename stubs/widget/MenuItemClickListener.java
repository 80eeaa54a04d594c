// Stand-in for androidx.appcompat.widget.ActionMenuView.OnMenuItemClickListener (renamed widget.MenuItemClickListener).
package widget;

public interface MenuItemClickListener {
}
