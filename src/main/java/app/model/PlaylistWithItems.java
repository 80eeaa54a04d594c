/*
 * Immutable value object pairing a Playlist with an untyped list of items. Equality holds only
 * when the playlists are equal and the lists match element by element in order.
 */
package app.model;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PlaylistWithItems {

    public final Playlist playlist;
    public final ArrayList items;

    public PlaylistWithItems(Playlist playlist, ArrayList items) {
        // Only items is null-checked. playlist must still be non-null, because equals and hashCode
        // call its methods directly.
        Intrinsics.checkNotNullParameter(items, "items");
        this.playlist = playlist;
        this.items = items;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PlaylistWithItems)) return false;

        // ArrayList equality is order-sensitive, so the same items in another order make the
        // objects unequal.
        if (!playlist.equals(((PlaylistWithItems) obj).playlist)) return false;
        if (!Intrinsics.areEqual(items, ((PlaylistWithItems) obj).items)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = playlist.hashCode();
        result = result * 31 + items.hashCode();
        return result;
    }

    @Override
    public String toString() {
        String str = "PlaylistWithItems(playlist=" + playlist + ", items=" + items + ")";
        return str;
    }
}
