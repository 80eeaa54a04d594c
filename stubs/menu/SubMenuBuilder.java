// Stand-in for androidx.appcompat.view.menu.SubMenuBuilder (renamed menu.SubMenuBuilder).
package menu;

public class SubMenuBuilder extends MenuBuilder {
    public final MenuBuilder parentMenu;
    public final MenuItemImpl item;

    public SubMenuBuilder(MenuBuilder parentMenu, MenuItemImpl item) {
        this.parentMenu = parentMenu;
        this.item = item;
    }

    @Override
    public MenuBuilder getRootMenu() {
        return parentMenu.getRootMenu();
    }

    // Stand-in for androidx.appcompat.view.menu.MenuItemImpl: only the id is read.
    public static class MenuItemImpl {
        public final int id;

        public MenuItemImpl(int id) {
            this.id = id;
        }
    }
}
