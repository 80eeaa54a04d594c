// Stand-in for androidx.appcompat.widget.MenuItemHoverListener (renamed accessibility.BrowserCallback).
package accessibility;

import menu.MenuBuilder;
import menu.MenuPresenterCallback;

public interface BrowserCallback {
    void cancelPendingClose(MenuBuilder menu, MenuPresenterCallback item);

    void postDelayedClose(MenuBuilder menu, MenuPresenterCallback item);
}
