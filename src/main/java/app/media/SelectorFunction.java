/*
 * A single Function1 whose behaviour is fixed at construction by kind and exposed through fourteen
 * shared constants. Kinds 0 and 4 validate a URL string and return null or a ResourceError. Kinds
 * 1 to 3 read album_id from QueryParams. Kinds 5 to 13 return one field of a TrackDto,
 * ArtistSummaryDto, GenreDto or PlaylistDto for use as a sort key. Because the class extends
 * Lambda, these constants can be passed to MediaComparator's selector constructor.
 */
package app.media;

import app.remote.model.ArtistSummaryDto;
import app.remote.model.PlaylistDto;
import app.remote.model.TrackDto;
import app.net.QueryParams;
import app.net.ResourceError;
import app.remote.model.GenreDto;

/**
 * Input validators and sort-key selectors, picked by kind.
 */
public final class SelectorFunction extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function1<Object, Object> {

    /**
     * Selects the invoke branch; every value outside 0 to 12 falls through to the playlist-name
     * branch.
     */
    public final int kind;

    public SelectorFunction(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                String it = (String) arg;
                // A null input throws from checkNotNullParameter before any parsing. Every branch
                // checks its argument the same way.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                try {
                    h4.t_2 builder = new h4.t_2();
                    builder.c(null, it);
                    h4.u_2 u = builder.a();
                    // Null means the string is accepted. A null build result or an
                    // IllegalArgumentException from the builder gives the invalid_url
                    // ResourceError instead.
                    return u == null ? new ResourceError("Invalid URL", org.raltero.twelve.R.string.invalid_url) : null;
                } catch (IllegalArgumentException e) {
                    return new ResourceError("Invalid URL", org.raltero.twelve.R.string.invalid_url);
                }
            }
            case 1: {
                QueryParams q = (QueryParams) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(q, "it");
                // Kinds 1, 2 and 3 run the same lookup and behave identically.
                return q.get("album_id");
            }
            case 2: {
                QueryParams q = (QueryParams) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(q, "it");
                return q.get("album_id");
            }
            case 3: {
                QueryParams q = (QueryParams) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(q, "it");
                return q.get("album_id");
            }
            case 4: {
                String it = (String) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                try {
                    h4.t_2 builder = new h4.t_2();
                    builder.c(null, it);
                    h4.u_2 u = builder.a();
                    return u == null ? new ResourceError("Invalid URL", org.raltero.twelve.R.string.invalid_url) : null;
                } catch (IllegalArgumentException e) {
                    return new ResourceError("Invalid URL", org.raltero.twelve.R.string.invalid_url);
                }
            }
            case 5: {
                // Each cast expects the input type that matches the kind; passing a GenreDto to
                // kind 5, for example, throws ClassCastException.
                TrackDto album = (TrackDto) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(album, "album");
                return album.artist;
            }
            case 6: {
                TrackDto album = (TrackDto) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(album, "album");
                return album.trackCount;
            }
            case 7: {
                TrackDto album = (TrackDto) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(album, "album");
                return album.title;
            }
            case 8: {
                TrackDto album = (TrackDto) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(album, "album");
                // Inside MediaComparator's selector mode, this key sorts years in ascending order,
                // the reverse of ArtistComparator.
                return album.year;
            }
            case 9: {
                ArtistSummaryDto artist = (ArtistSummaryDto) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(artist, "artist");
                return artist.name;
            }
            case 10: {
                GenreDto genre = (GenreDto) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(genre, "genre");
                return genre.name;
            }
            case 11: {
                PlaylistDto playlist = (PlaylistDto) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playlist, "playlist");
                return playlist.dateAdded;
            }
            case 12: {
                PlaylistDto playlist = (PlaylistDto) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playlist, "playlist");
                return playlist.dateModified;
            }
            // The default branch covers kind 13 and any unlisted kind. An unexpected kind
            // therefore reads a playlist name and throws ClassCastException for any other input
            // type.
            default: {
                PlaylistDto playlist = (PlaylistDto) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playlist, "playlist");
                return playlist.name;
            }
        }
    }

    /**
     * Arity 1 matches Function1, and the second argument picks the invoke branch. The constants
     * built with kinds 0 and 4, and those built with kinds 1 to 3, behave identically.
     */
    public static final SelectorFunction URL_VALIDATOR = new SelectorFunction(1, 0);
    public static final SelectorFunction ALBUM_ID = new SelectorFunction(1, 1);
    public static final SelectorFunction SECOND_ALBUM_ID = new SelectorFunction(1, 2);
    public static final SelectorFunction THIRD_ALBUM_ID = new SelectorFunction(1, 3);
    public static final SelectorFunction SECOND_URL_VALIDATOR = new SelectorFunction(1, 4);
    public static final SelectorFunction ALBUM_ARTIST = new SelectorFunction(1, 5);
    public static final SelectorFunction ALBUM_TRACK_COUNT = new SelectorFunction(1, 6);
    public static final SelectorFunction ALBUM_TITLE = new SelectorFunction(1, 7);
    public static final SelectorFunction ALBUM_YEAR = new SelectorFunction(1, 8);
    public static final SelectorFunction ARTIST_NAME = new SelectorFunction(1, 9);
    public static final SelectorFunction GENRE_NAME = new SelectorFunction(1, 10);
    public static final SelectorFunction PLAYLIST_DATE_ADDED = new SelectorFunction(1, 11);
    public static final SelectorFunction PLAYLIST_DATE_MODIFIED = new SelectorFunction(1, 12);
    public static final SelectorFunction PLAYLIST_NAME = new SelectorFunction(1, 13);
}
