/*
 * Immutable value object pairing a Playlist with a boolean. Two instances are equal when their
 * playlists are equal and the flags match.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class PlaylistWithBoolean {

    public final Playlist playlist;
    public final boolean value;

    public PlaylistWithBoolean(Playlist playlist, boolean value) {
        // The playlist is not null-checked here. equals copes with null through areEqual, but
        // hashCode and toString call into it and need it non-null.
        this.playlist = playlist;
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PlaylistWithBoolean)) return false;

        if (!Intrinsics.areEqual(playlist, ((PlaylistWithBoolean) obj).playlist)) return false;
        if (value != ((PlaylistWithBoolean) obj).value) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = playlist.hashCode();
        result = result * 31 + Boolean.hashCode(value);
        return result;
    }

    @Override
    public String toString() {
        String str = "PlaylistWithBoolean(playlist=" + playlist + ", value=" + value + ")";
        return str;
    }
}
