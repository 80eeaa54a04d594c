/*
 * Immutable value object pairing a ResumptionPlaylist with an untyped list of items. Equality
 * holds when both playlists are equal and the lists match element by element in order.
 */
package app.model;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ResumptionPlaylistWithMediaItems {

    public final ResumptionPlaylist resumptionPlaylist;

    public final ArrayList items;

    public ResumptionPlaylistWithMediaItems(ResumptionPlaylist resumptionPlaylist, ArrayList items) {
        // Only items is null-checked. resumptionPlaylist must still be non-null, since equals and
        // hashCode call its methods directly.
        Intrinsics.checkNotNullParameter(items, "items");
        this.resumptionPlaylist = resumptionPlaylist;
        this.items = items;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ResumptionPlaylistWithMediaItems)) return false;


        if (!resumptionPlaylist.equals(((ResumptionPlaylistWithMediaItems) obj).resumptionPlaylist))
            return false;
        // List equality depends on element order, so a reordered list makes the objects unequal.
        if (!Intrinsics.areEqual(items, ((ResumptionPlaylistWithMediaItems) obj).items)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the playlist hash and the list hash with multiplier 31, in step with equals.
        int result = resumptionPlaylist.hashCode();
        result = result * 31 + items.hashCode();
        return result;
    }

    @Override
    public String toString() {
        String str = "ResumptionPlaylistWithMediaItems(resumptionPlaylist=" + resumptionPlaylist + ", items=" + items + ")";
        return str;
    }
}
