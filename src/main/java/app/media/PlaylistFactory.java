/*
 * Static helper that returns ArtworkMapper's mapping of a Playlist unchanged.
 */
package app.media;

import app.model.Playlist;

public final class PlaylistFactory {
    public static Object create(Playlist playlist) {
        return ArtworkMapper.map(playlist);
    }
}
