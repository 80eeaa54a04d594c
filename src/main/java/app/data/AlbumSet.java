/*
 * Groups three untyped lists of albums, playlists and songs, each stored as the reference that was
 * passed in.
 */
package app.data;

import java.util.List;

public final class AlbumSet {
    public final List albums;
    public final List playlists;
    public final List songs;

    public AlbumSet(List albums, List playlists, List songs) {
        this.albums = albums;
        this.playlists = playlists;
        this.songs = songs;
    }
}
