// Stand-in for androidx.media3.common.MediaMetadata.
package androidx.media3.common;

import android.net.Uri;
import android.os.Bundle;

/**
 * Has no equals or hashCode, so two instances with the same values are unequal; media3's
 * MediaMetadata compares them by value.
 */
public final class MediaMetadata {
    public static final MediaMetadata EMPTY = new Builder().build();
    public final CharSequence title, artist, albumTitle, albumArtist, genre;
    public final byte[] artworkData;
    public final Uri artworkUri;
    public final Integer trackNumber, discNumber, recordingYear, mediaType;
    public final Long durationMs;
    public final Boolean isBrowsable, isPlayable;
    public final Bundle extras;

    private MediaMetadata(Builder b) {
        title = b.title;
        artist = b.artist;
        albumTitle = b.albumTitle;
        albumArtist = b.albumArtist;
        genre = b.genre;
        artworkData = b.artworkData;
        artworkUri = b.artworkUri;
        trackNumber = b.trackNumber;
        discNumber = b.discNumber;
        recordingYear = b.recordingYear;
        mediaType = b.mediaType;
        durationMs = b.durationMs;
        isBrowsable = b.isBrowsable;
        isPlayable = b.isPlayable;
        extras = b.extras;
    }

    public Builder buildUpon() {
        Builder b = new Builder();
        b.title = title; b.artist = artist; b.albumTitle = albumTitle; b.albumArtist = albumArtist;
        b.genre = genre; b.artworkData = artworkData; b.artworkUri = artworkUri; b.trackNumber = trackNumber;
        b.discNumber = discNumber; b.recordingYear = recordingYear; b.mediaType = mediaType;
        b.durationMs = durationMs; b.isBrowsable = isBrowsable; b.isPlayable = isPlayable; b.extras = extras;
        return b;
    }

    public static final class Builder {
        CharSequence title, artist, albumTitle, albumArtist, genre;
        byte[] artworkData;
        Uri artworkUri;
        Integer trackNumber, discNumber, recordingYear, mediaType;
        Long durationMs;
        Boolean isBrowsable, isPlayable;
        Bundle extras;

        public Builder setTitle(CharSequence v) { title = v; return this; }
        public Builder setArtist(CharSequence v) { artist = v; return this; }
        public Builder setAlbumTitle(CharSequence v) { albumTitle = v; return this; }
        public Builder setAlbumArtist(CharSequence v) { albumArtist = v; return this; }
        public Builder setGenre(CharSequence v) { genre = v; return this; }
        /**
         * The picture type is dropped here; media3 keeps it as artworkDataType.
         */
        public Builder setArtworkData(byte[] v, Integer type) { artworkData = v; return this; }
        public Builder setArtworkUri(Uri v) { artworkUri = v; return this; }
        public Builder setTrackNumber(Integer v) { trackNumber = v; return this; }
        public Builder setDiscNumber(Integer v) { discNumber = v; return this; }
        public Builder setRecordingYear(Integer v) { recordingYear = v; return this; }
        public Builder setMediaType(Integer v) { mediaType = v; return this; }
        public Builder setDurationMs(Long v) { durationMs = v; return this; }
        public Builder setIsBrowsable(Boolean v) { isBrowsable = v; return this; }
        public Builder setIsPlayable(Boolean v) { isPlayable = v; return this; }
        public Builder setExtras(Bundle v) { extras = v; return this; }
        public MediaMetadata build() { return new MediaMetadata(this); }
    }
}
