/*
 * Turns a Playlist into an ArtistInfo of kind PLAYLIST. Its URI is the playlists content URI with
 * the playlist id appended, and its text is the playlist name.
 */
package app.media;

import android.content.ContentUris;
import android.net.Uri;

import app.model.Playlist;
import app.data.ArtistInfo;
import app.model.MediaType;

/**
 * Builds the playlist entry for a stored playlist.
 */
public final class ArtworkMapper {
   public static final ArtistInfo map(Playlist playlist) {
      String[] projection = MediaRepository.PROJECTION;
      // withAppendedId adds the id as a final path segment; for example, id 42 yields
      // PLAYLISTS_URI followed by /42.
      Uri uri = ContentUris.withAppendedId(MediaRepository.PLAYLISTS_URI, playlist.id);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uri, "withAppendedId(...)");
      MediaType kind = MediaType.PLAYLIST;
      return new ArtistInfo(uri, null, playlist.name, kind);
   }
}
