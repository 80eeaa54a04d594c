package app.media2;

// An item of the album screen's list.
public abstract class AlbumContentItem {
}
