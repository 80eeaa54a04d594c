/*
 * Contract for reading the media library and editing playlists. Methods returning L3.g_2 take a
 * URI, a sort rule or a query and receive no continuation. Methods that take an n3.d_2
 * continuation last and return Object follow Kotlin's suspend-function shape, so the returned
 * value may be a result or the suspension marker. lookup takes only a URI.
 */
package app.media;

import model.SortingStrategy;

import android.net.Uri;

/**
 * Source of media library flows and playlist edits.
 */
public interface MediaSource {
   Object refresh(Uri uri, n3.d_2 continuation);

   L3.g_2 getPlaylist(Uri playlistUri);

   L3.g_2 getAlbums(SortingStrategy sortingRule);

   L3.g_2 getAudio(Uri audioUri);

   Object createPlaylist(String name, n3.d_2 continuation);

   L3.g_2 getArtists(SortingStrategy sortingRule);

   Object setFavorite(Uri uri, boolean favorite, n3.d_2 continuation);

   L3.g_2 search(String query);

   Object deletePlaylist(Uri uri, n3.d_2 continuation);

   Object addToPlaylist(Uri playlistUri, Uri audioUri, n3.d_2 continuation);

   L3.g_2 getAudios(SortingStrategy sortingRule);

   L3.g_2 getGenres();

   L3.g_2 getAudioInfo(Uri audioUri);

   L3.g_2 getPlaylists(SortingStrategy sortingRule);

   L3.g_2 getAudioMetadata(Uri audioUri);

   Object renamePlaylist(Uri uri, String name, n3.d_2 continuation);

   L3.g_2 getFavorites();

   Object lookup(Uri uri);

   Object removeFromPlaylist(Uri playlistUri, Uri audioUri, n3.d_2 continuation);

   L3.g_2 getGenre(Uri genreUri);

   L3.g_2 getAlbum(Uri albumUri);

   L3.g_2 getArtist(Uri artistUri);
}
