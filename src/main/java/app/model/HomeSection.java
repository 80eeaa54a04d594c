/*
 * Immutable record of an id, a TextResource title and an untyped List of items, stored as given.
 */
package app.model;

import java.util.List;

public final class HomeSection {
    public final String id;
    public final TextResource title;
    public final List items;

    public HomeSection(String id, TextResource title, List items) {
        this.id = id;
        this.title = title;
        this.items = items;
    }
}
