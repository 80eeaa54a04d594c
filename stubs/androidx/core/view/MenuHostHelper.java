// Stand-in for androidx.core.view.MenuHostHelper.
package androidx.core.view;

import java.util.concurrent.CopyOnWriteArrayList;

import menuhost.ProviderEntry;

/**
 * Takes no arguments here; androidx's constructor takes a Runnable that invalidates the menu.
 */
public class MenuHostHelper {
    public final CopyOnWriteArrayList<ProviderEntry> mMenuProviders = new CopyOnWriteArrayList<>();
}
