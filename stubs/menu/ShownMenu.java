// Stand-in for androidx.appcompat.view.menu.CascadingMenuPopup.CascadingMenuInfo (renamed menu.ShownMenu).
package menu;

public class ShownMenu {
    public final MenuBuilder menu;

    public ShownMenu(MenuBuilder menu) {
        this.menu = menu;
    }
}
