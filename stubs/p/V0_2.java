// Stand-in for androidx.appcompat.widget.Toolbar.OnMenuItemClickListener (renamed p.V0_2; same as widget.MenuItemListener).
package p;

public interface V0_2 extends widget.MenuItemListener {
}
