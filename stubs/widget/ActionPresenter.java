// Stand-in for androidx.appcompat.widget.ActionMenuPresenter (renamed widget.ActionPresenter).
package widget;

import menu.CallbackDispatcher;
import menu.MenuBuilder;

public class ActionPresenter {
    public MenuBuilder menu;
    public CallbackDispatcher callback;
    public int openSubMenuId;
}
