// Stand-in for androidx.appcompat.view.menu.MenuBuilder.Callback (renamed menu.MenuCallback).
package menu;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

    void onMenuModeChanged(MenuBuilder menu);
}
