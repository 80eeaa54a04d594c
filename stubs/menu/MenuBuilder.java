// Stand-in for androidx.appcompat.view.menu.MenuBuilder (renamed menu.MenuBuilder).
package menu;

public class MenuBuilder {
    public MenuBuilder getRootMenu() {
        return this;
    }

    public void close(boolean closeAllMenus) {
    }
}
