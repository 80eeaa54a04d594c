/*
 * Holds one song's metadata as immutable fields, with uri as its identity and contentUri as the
 * source that is played. isLocal checks the uri scheme, and toMediaItem copies the fields into an
 * item built with n0.G_2.Builder and a Media3 MediaMetadata.
 */
package app.data;

import android.content.Context;
import android.net.Uri;
import androidx.media3.common.MediaMetadata;

public final class SongRef extends app.models.MediaItem {
    public final Artwork artwork;
    public final Uri contentUri;
    public final String mimeType;
    public final String title;
    public final MediaType type;
    /**
     * Passed to setDurationMs, so the value is read as milliseconds.
     */
    public final Long duration;
    public final Uri artistUri;
    public final String artistName;
    public final Uri albumUri;
    public final String albumName;
    public final Integer discNumber;
    public final Integer trackNumber;
    public final Uri genreUri;
    public final String genreName;
    public final Integer year;
    public final boolean isFavorite;

    public SongRef(Uri uri, Artwork artwork, Uri contentUri, String mimeType, String title, MediaType type, Long duration, Uri artistUri, String artistName, Uri albumUri, String albumName, Integer discNumber, Integer trackNumber, Uri genreUri, String genreName, Integer year, boolean isFavorite) {
        super(uri);
        this.artwork = artwork;
        this.contentUri = contentUri;
        this.mimeType = mimeType;
        this.title = title;
        this.type = type;
        this.duration = duration;
        this.artistUri = artistUri;
        this.artistName = artistName;
        this.albumUri = albumUri;
        this.albumName = albumName;
        this.discNumber = discNumber;
        this.trackNumber = trackNumber;
        this.genreUri = genreUri;
        this.genreName = genreName;
        this.year = year;
        this.isFavorite = isFavorite;
    }

    // Favourites are keyed by the audio uri.
    public Uri getId() {
        return uri;
    }

    /**
     * Only the exact lowercase schemes content and file count. An http uri gives false, and so
     * does a uri without a scheme, whose getScheme returns null.
     */
    public boolean isLocal() {
        String scheme = uri.getScheme();
        return "content".equals(scheme) || "file".equals(scheme);
    }

    /**
     * The media id is the string form of uri, while the uri that plays is contentUri, so the two
     * may differ. Artwork contributes only its uri, never its bytes.
     */
    public n0.G_2 toMediaItem(Context context) {
        MediaMetadata metadata = new MediaMetadata.Builder()
                .setTitle(title)
                .setArtist(artistName)
                .setAlbumTitle(albumName)
                .setArtworkUri(artwork == null ? null : artwork.uri)
                .setTrackNumber(trackNumber)
                .setDiscNumber(discNumber)
                .setRecordingYear(year)
                .setDurationMs(duration)
                .build();
        return new n0.G_2.Builder().setMediaId(uri.toString()).setUri(contentUri).setMimeType(mimeType).setMediaMetadata(metadata).build();
    }
}
