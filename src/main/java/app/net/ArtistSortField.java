/*
 * Four sort keys for artist lists: two dates and two name fields.
 */
package app.net;

public enum ArtistSortField {
    CREATION_DATE,
    MODIFICATION_DATE,
    ARTIST_NAME,
    NAME
}
