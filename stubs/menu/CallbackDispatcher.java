// Stand-in for androidx.appcompat.view.menu.MenuPresenter.Callback (named CallbackDispatcher in TaggedDelegate; app.core.CallbackDispatcher is another class).
package menu;

public interface CallbackDispatcher {
    void notifyMenuClosed(MenuBuilder menu, boolean allMenusAreClosing);

    boolean onSubMenuSelected(MenuBuilder subMenu);
}
