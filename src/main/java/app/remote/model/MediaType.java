package app.remote.model;

// Subsonic media types of a song entry.
public enum MediaType {
    MUSIC, PODCAST, AUDIOBOOK, VIDEO;

    public static final MediaTypeCompanion Companion = new MediaTypeCompanion();
}
