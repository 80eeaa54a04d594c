// Stand-in for the delayed submenu runnable of androidx.appcompat.view.menu.CascadingMenuPopup (renamed browser.DelayedClose).
package browser;

import app.adapters.TaggedDelegate;

import menu.MenuBuilder;
import menu.MenuPresenterCallback;
import menu.ShownMenu;

public final class DelayedClose implements Runnable {
    public final TaggedDelegate owner;
    public final ShownMenu next;
    public final MenuPresenterCallback item;
    public final MenuBuilder menu;
    public final int kind;

    public DelayedClose(TaggedDelegate owner, ShownMenu next, MenuPresenterCallback item, MenuBuilder menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The menu shown after the hovered one is closed; nothing else is open in this stand-in.
        if (next != null) {
            next.menu.close(false);
        }
    }
}
