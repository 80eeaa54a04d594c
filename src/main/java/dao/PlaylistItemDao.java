/*
 * Adds and removes single audio Uris in a playlist's PlaylistItemCrossRef rows. Each write names
 * that table, so PlaylistDao readers watching it re-run.
 */
package dao;

import android.net.Uri;
import org.raltero.twelve.database.TwelveDatabase;

public class PlaylistItemDao {
    private static final String[] TABLES = {"PlaylistItemCrossRef"};
    public final TwelveDatabase database;

    public PlaylistItemDao(TwelveDatabase database) {
        this.database = database;
    }

    public void add(long playlistId, Uri audioUri) {
        // last_modified is the add time in epoch milliseconds; getPlaylistWithItems orders items
        // by it.
        database.execWrite("INSERT OR IGNORE INTO PlaylistItemCrossRef (playlist_id, audio_uri, last_modified) VALUES (?, ?, ?)",
                new Object[] {playlistId, audioUri.toString(), System.currentTimeMillis()}, TABLES);
    }

    public void remove(long playlistId, Uri audioUri) {
        database.execWrite("DELETE FROM PlaylistItemCrossRef WHERE playlist_id = ? AND audio_uri = ?",
                new Object[] {playlistId, audioUri.toString()}, TABLES);
    }
}
