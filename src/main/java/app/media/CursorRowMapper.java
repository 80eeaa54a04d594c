/*
 * Maps one row, read through a ColumnIndexCache, into a media reference, with $switching_field
 * choosing the kind. Value 0 builds an AlbumRef, 1 an ArtistRef, 2 a SongRef, and any other value
 * a GenreRef. Each branch reads _id and other columns by name and builds content URIs by appending
 * ids to the owner's base URIs. Name fields equal to "<unknown>" become null, and a year or track
 * of 0 becomes null, so callers see absent values instead of placeholders.
 */
package app.media;

import app.data.AlbumRef;
import app.data.ArtistRef;
import app.data.Artwork;
import app.data.ArtworkType;
import app.data.ColumnIndexCache;
import app.data.GenreRef;
import app.data.MediaType;
import app.data.SongRef;
import app.util.StringUtils;
import android.content.ContentUris;
import android.net.Uri;
import android.os.Build;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CursorRowMapper extends Lambda implements Function1 {
    public final int $switching_field;
    /**
     * owner supplies albumUri, artistUri, albumArtUri, songUri and genreUri, the bases that every
     * branch appends row ids to.
     */
    public final MediaRepository owner;

    public CursorRowMapper(MediaRepository mediaRepository, int i) {
        super(1);
        this.$switching_field = i;
        this.owner = mediaRepository;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i;
        boolean z;
        switch (this.$switching_field) {
            case 0:
                ColumnIndexCache columnIndexCache = (ColumnIndexCache) obj;
                Intrinsics.checkNotNullParameter(columnIndexCache, "columnIndexCache");
                long j = columnIndexCache.getLong("_id");
                String string = columnIndexCache.getString("album");
                long j2 = columnIndexCache.getLong("artist_id");
                String string2 = columnIndexCache.getString("artist");
                int i2 = columnIndexCache.getInt("maxyear");
                MediaRepository mediaRepository = this.owner;
                // The album and artist URIs come from _id and artist_id. The artwork URI reuses
                // the album's _id on albumArtUri and is tagged FRONT_COVER.
                Uri uriWithAppendedId = ContentUris.withAppendedId(mediaRepository.albumUri, j);
                Intrinsics.checkNotNullExpressionValue(uriWithAppendedId, "withAppendedId(...)");
                Uri uriWithAppendedId2 = ContentUris.withAppendedId(mediaRepository.artistUri, j2);
                Intrinsics.checkNotNullExpressionValue(uriWithAppendedId2, "withAppendedId(...)");
                Uri uriWithAppendedId3 = ContentUris.withAppendedId(mediaRepository.albumArtUri, j);
                Intrinsics.checkNotNullExpressionValue(uriWithAppendedId3, "withAppendedId(...)");
                Artwork artwork = new Artwork(uriWithAppendedId3, null, ArtworkType.FRONT_COVER);
                // equals is called on the value itself, so this relies on getString returning a
                // non-null string. The "<unknown>" placeholder is turned into null.
                if (string.equals("<unknown>")) {
                    string = null;
                }
                if (string2.equals("<unknown>")) {
                    string2 = null;
                }
                // A maxyear of 0 means no year and gives null; 1999 stays 1999.
                Integer year = i2 != 0 ? Integer.valueOf(i2) : null;
                return new AlbumRef(uriWithAppendedId, artwork, string, uriWithAppendedId2, string2, year);
            case 1:
                ColumnIndexCache columnIndexCache2 = (ColumnIndexCache) obj;
                Intrinsics.checkNotNullParameter(columnIndexCache2, "columnIndexCache");
                long j3 = columnIndexCache2.getLong("_id");
                String string3 = columnIndexCache2.getString("artist");
                Uri uriWithAppendedId4 = ContentUris.withAppendedId(this.owner.artistUri, j3);
                Intrinsics.checkNotNullExpressionValue(uriWithAppendedId4, "withAppendedId(...)");
                // Same placeholder rule as for albums: "<unknown>" becomes a null artist name.
                if (string3.equals("<unknown>")) {
                    string3 = null;
                }
                return new ArtistRef(uriWithAppendedId4, null, string3);
            case 2:
                ColumnIndexCache columnIndexCache3 = (ColumnIndexCache) obj;
                Intrinsics.checkNotNullParameter(columnIndexCache3, "columnIndexCache");
                long j4 = columnIndexCache3.getLong("_id");
                String mimeType = columnIndexCache3.getString("mime_type");
                String title = columnIndexCache3.getString("title");
                boolean z2 = columnIndexCache3.getBoolean("is_music");
                boolean z3 = columnIndexCache3.getBoolean("is_podcast");
                boolean z4 = columnIndexCache3.getBoolean("is_audiobook");
                long j5 = columnIndexCache3.getLong("duration");
                long j6 = columnIndexCache3.getLong("artist_id");
                String artistName = columnIndexCache3.getString("artist");
                long j7 = columnIndexCache3.getLong("album_id");
                String albumName = columnIndexCache3.getString("album");
                int i3 = columnIndexCache3.getInt("track");
                long j8 = columnIndexCache3.getLong("genre_id");
                // The genre name is read as nullable, unlike the artist and album strings, so a
                // missing genre needs no placeholder check.
                String genreName = columnIndexCache3.getNullableString("genre");
                int i4 = columnIndexCache3.getInt("year");
                // is_recording is read only on API level 31 and above; on older devices every row
                // counts as not a recording.
                if (Build.VERSION.SDK_INT >= 31) {
                    z = columnIndexCache3.getBoolean("is_recording");
                } else {
                    z = false;
                }
                MediaRepository mediaRepository2 = this.owner;
                Uri contentUri = ContentUris.withAppendedId(mediaRepository2.songUri, j4);
                Intrinsics.checkNotNullExpressionValue(contentUri, "withAppendedId(...)");
                Uri uri = ContentUris.withAppendedId(mediaRepository2.artistUri, j6);
                Intrinsics.checkNotNullExpressionValue(uri, "withAppendedId(...)");
                Uri uri2 = ContentUris.withAppendedId(mediaRepository2.albumUri, j7);
                Intrinsics.checkNotNullExpressionValue(uri2, "withAppendedId(...)");
                Uri uri3 = ContentUris.withAppendedId(mediaRepository2.genreUri, j8);
                Intrinsics.checkNotNullExpressionValue(uri3, "withAppendedId(...)");
                MediaType mediaType;
                // The first set flag wins, in the order music, podcast, audiobook, recording. A
                // row with both is_music and is_podcast is MUSIC, and a row with no flag set still
                // defaults to MUSIC.
                if (z2) {
                    mediaType = MediaType.MUSIC;
                } else if (z3) {
                    mediaType = MediaType.PODCAST;
                } else if (z4) {
                    mediaType = MediaType.AUDIOBOOK;
                } else if (z) {
                    mediaType = MediaType.RECORDING;
                } else {
                    mediaType = MediaType.MUSIC;
                }
                Integer valueOf = Integer.valueOf(i3);
                // A track of 0 means no track number, and it leads to both disc and track being
                // null.
                if (i3 == 0) {
                    valueOf = null;
                }
                // Track numbers above 1000 carry the disc number in the thousands
                Pair pair;
                if (valueOf != null) {
                    // For example, 2005 gives disc 2 and track 5. Exactly 1000 is not above 1000,
                    // so it stays track 1000 with no disc. A track of 12 gives no disc and track
                    // 12.
                    if (i3 > 1000) {
                        i = 1;
                    } else {
                        i = 0;
                    }
                    if (i == 1) {
                        pair = new Pair(Integer.valueOf(i3 / 1000), Integer.valueOf(i3 % 1000));
                    } else {
                        if (i != 0) {
                            throw new NoWhenBranchMatchedException();
                        }
                        pair = new Pair(null, Integer.valueOf(i3));
                    }
                } else {
                    pair = new Pair(null, null);
                }
                Integer discNumber = (Integer) pair.getFirst();
                Integer trackNumber = (Integer) pair.getSecond();
                // Song artwork is the song's own content URI with an albumart segment appended; if
                // appendPath yields null, the song gets no Artwork.
                Uri appendPath = StringUtils.appendPath(contentUri, "albumart");
                Artwork artwork2 = appendPath == null ? null : new Artwork(appendPath, null, ArtworkType.FRONT_COVER);
                if (artistName.equals("<unknown>")) {
                    artistName = null;
                }
                if (albumName.equals("<unknown>")) {
                    albumName = null;
                }
                // contentUri is passed as both the song's uri and its content URI. A year of 0
                // becomes null, and the final flag starts false.
                return new SongRef(contentUri, artwork2, contentUri, mimeType, title, mediaType, Long.valueOf(j5), uri, artistName, uri2, albumName, discNumber, trackNumber, uri3, genreName, i4 == 0 ? null : Integer.valueOf(i4), false);
            default:
                ColumnIndexCache columnIndexCache4 = (ColumnIndexCache) obj;
                Intrinsics.checkNotNullParameter(columnIndexCache4, "columnIndexCache");
                long j9 = columnIndexCache4.getLong("_id");
                // The genre name uses getNullableString, so a missing name stays null without the
                // "<unknown>" check used by the other branches.
                String nullableString = columnIndexCache4.getNullableString("name");
                Uri uriWithAppendedId5 = ContentUris.withAppendedId(this.owner.genreUri, j9);
                Intrinsics.checkNotNullExpressionValue(uriWithAppendedId5, "withAppendedId(...)");
                return new GenreRef(uriWithAppendedId5, null, nullableString);
        }
    }
}
