/*
 * Fixed-answer implementation of MediaSource. No call suspends or uses its continuation.
 * Collection queries wrap an empty-list SuccessResult, and single-item queries wrap an
 * ApiError.NOT_FOUND ErrorResult, each in a new L3.k(0, ...). Every playlist or favorite edit
 * returns an ApiError.NOT_IMPLEMENTED ErrorResult directly. refresh returns a SuccessResult of
 * Unit, and lookup returns null.
 */
package app.media;

import app.data.ApiError;
import app.data.ErrorResult;
import model.SortingStrategy;
import app.data.SuccessResult;
import android.net.Uri;

/** Inert {@link MediaSource}: empty/error results. */
public final class MediaSourceStub implements MediaSource {

    /**
     * Shared instance; the class holds no per-object state, so every caller can reuse this one
     * object.
     */
    public static final MediaSourceStub INSTANCE = new MediaSourceStub();

    /**
     * List queries ignore the sort rule after its argument check and always return the same
     * empty list payload as a success.
     */
    @Override public L3.g_2 getAlbums(SortingStrategy sortingRule) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sortingRule, "sortingRule"); return new L3.k(0, new SuccessResult(kotlin.collections.CollectionsKt.emptyList())); }
    /**
     * Single-item queries check their URI and then report NOT_FOUND with a null message. A null
     * URI throws from checkNotNullParameter before any result is built.
     */
    @Override public L3.g_2 getAudioInfo(Uri audioUri) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(audioUri, "audioUri"); return new L3.k(0, new ErrorResult(ApiError.NOT_FOUND, null)); }
    /**
     * Edit methods skip argument checks, so null URIs or names are accepted. The continuation goes
     * unused because the ErrorResult is returned immediately instead of the suspension marker.
     */
    @Override public Object deletePlaylist(Uri u, n3.d_2 c) { return new ErrorResult(ApiError.NOT_IMPLEMENTED, null); }
    @Override public Object addToPlaylist(Uri a, Uri b, n3.d_2 c) { return new ErrorResult(ApiError.NOT_IMPLEMENTED, null); }
    @Override public Object createPlaylist(String n, n3.d_2 c) { return new ErrorResult(ApiError.NOT_IMPLEMENTED, null); }
    @Override public Object removeFromPlaylist(Uri p, Uri u, n3.d_2 c) { return new ErrorResult(ApiError.NOT_IMPLEMENTED, null); }
    @Override public Object renamePlaylist(Uri p, String n, n3.d_2 c) { return new ErrorResult(ApiError.NOT_IMPLEMENTED, null); }
    @Override public Object setFavorite(Uri p, boolean add, n3.d_2 c) { return new ErrorResult(ApiError.NOT_IMPLEMENTED, null); }
    @Override public L3.g_2 getAudios(SortingStrategy sortingRule) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sortingRule, "sortingRule"); return new L3.k(0, new SuccessResult(kotlin.collections.CollectionsKt.emptyList())); }
    @Override public L3.g_2 getArtists(SortingStrategy sortingRule) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sortingRule, "sortingRule"); return new L3.k(0, new SuccessResult(kotlin.collections.CollectionsKt.emptyList())); }
    /**
     * refresh reports success with kotlin.Unit for any URI, null included.
     */
    @Override public Object refresh(Uri p, n3.d_2 c) { return new SuccessResult(kotlin.Unit.INSTANCE); }
    @Override public L3.g_2 getAudio(Uri audioUri) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(audioUri, "audioUri"); return new L3.k(0, new ErrorResult(ApiError.NOT_FOUND, null)); }
    @Override public L3.g_2 getPlaylists(SortingStrategy sortingRule) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sortingRule, "sortingRule"); return new L3.k(0, new SuccessResult(kotlin.collections.CollectionsKt.emptyList())); }
    @Override public L3.g_2 getAudioMetadata(Uri audioUri) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(audioUri, "audioUri"); return new L3.k(0, new ErrorResult(ApiError.NOT_FOUND, null)); }
    /**
     * No lookup data exists here, so every URI yields null.
     */
    @Override public Object lookup(Uri u) { return null; }
    /**
     * The query is checked for null but never read, so even a non-empty query returns an empty
     * success.
     */
    @Override public L3.g_2 search(String query) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(query, "query"); return new L3.k(0, new SuccessResult(kotlin.collections.CollectionsKt.emptyList())); }
    /**
     * getGenres and getFavorites take no arguments, so they need no check; they return the same
     * empty success as the sorted list queries.
     */
    @Override public L3.g_2 getGenres() { return new L3.k(0, new SuccessResult(kotlin.collections.CollectionsKt.emptyList())); }
    @Override public L3.g_2 getAlbum(Uri albumUri) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(albumUri, "albumUri"); return new L3.k(0, new ErrorResult(ApiError.NOT_FOUND, null)); }
    @Override public L3.g_2 getArtist(Uri artistUri) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(artistUri, "artistUri"); return new L3.k(0, new ErrorResult(ApiError.NOT_FOUND, null)); }
    @Override public L3.g_2 getGenre(Uri genreUri) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(genreUri, "genreUri"); return new L3.k(0, new ErrorResult(ApiError.NOT_FOUND, null)); }
    @Override public L3.g_2 getPlaylist(Uri playlistUri) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playlistUri, "playlistUri"); return new L3.k(0, new ErrorResult(ApiError.NOT_FOUND, null)); }
    @Override public L3.g_2 getFavorites() { return new L3.k(0, new SuccessResult(kotlin.collections.CollectionsKt.emptyList())); }
}
