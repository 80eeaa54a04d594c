// Stand-in for the hovered item argument of androidx.appcompat.widget.MenuItemHoverListener (renamed menu.MenuPresenterCallback).
package menu;

public interface MenuPresenterCallback {
}
