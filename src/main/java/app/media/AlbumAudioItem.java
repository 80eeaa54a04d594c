package app.media;

// A song row of the album screen's list.
public final class AlbumAudioItem extends AlbumContentItem {
    public final app.data.SongRef audio;

    public AlbumAudioItem(app.data.SongRef audio) {
        this.audio = audio;
    }
}
