/*
 * Five kinds of library media, one constant each, carrying no data.
 */
package app.model;

public enum MediaType {
    ALBUM,
    ARTIST,
    AUDIO,
    GENRE,
    PLAYLIST
}
