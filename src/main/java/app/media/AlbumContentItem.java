package app.media;

// An item of the album screen's list.
public abstract class AlbumContentItem {
}
