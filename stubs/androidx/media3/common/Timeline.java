// Stand-in for androidx.media3.common.Timeline: the queue's items, equal when the items are.
package androidx.media3.common;

import java.util.ArrayList;
import java.util.List;

/**
 * Final and built from a list here, while media3's Timeline is abstract.
 */
public final class Timeline {
    private final List<Object> items;

    public Timeline(List items) {
        this.items = new ArrayList<Object>(items);
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public int getWindowCount() {
        return items.size();
    }

    public boolean equals(Object o) {
        return o instanceof Timeline && ((Timeline) o).items.equals(items);
    }

    public int hashCode() {
        return items.hashCode();
    }
}
