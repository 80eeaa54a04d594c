/*
 * Playlists live in the Playlist table and their items in PlaylistItemCrossRef. Readers are Room
 * flows that run again when a table they list changes. Every reader builds Playlist through the
 * playlist helper, so each query must select playlist_id, name and created_at in that order.
 * Writers report both tables, so a playlist write re-runs every reader.
 */
package dao;

import android.database.Cursor;
import android.net.Uri;
import androidx.room.CoroutinesRoom;
import app.model.Playlist;
import app.model.PlaylistWithBoolean;
import app.model.PlaylistWithItems;
import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.flow.Flow;
import org.raltero.twelve.database.TwelveDatabase;

public class PlaylistDao {
    /**
     * Writers and the item-aware readers use both tables; getAll and search watch only Playlist,
     * so adding an item does not re-run them.
     */
    private static final String[] TABLES = {"Playlist", "PlaylistItemCrossRef"};
    public final TwelveDatabase database;

    public PlaylistDao(TwelveDatabase database) {
        this.database = database;
    }

    private static Playlist playlist(Cursor c) {
        // Column 0 is the id, 2 is created_at and 1 is name; the constructor takes them in that
        // order, not the SELECT order.
        return new Playlist(c.getLong(0), c.getLong(2), c.getString(1));
    }

    public Flow<List<Playlist>> getAll() {
        return CoroutinesRoom.createFlow(database, false, new String[] {"Playlist"}, () -> {
            List<Playlist> list = new ArrayList<>();
            try (Cursor c = database.query("SELECT playlist_id, name, created_at FROM Playlist ORDER BY created_at")) {
                while (c.moveToNext()) list.add(playlist(c));
            }
            return list;
        });
    }

    /** The playlists whose name is LIKE the pattern, oldest first. */
    public Flow<List<Playlist>> search(String pattern) {
        return CoroutinesRoom.createFlow(database, false, new String[] {"Playlist"}, () -> {
            List<Playlist> list = new ArrayList<>();
            // The pattern is bound as given, so the caller adds the wildcards: "%rock%" matches
            // "Soft Rock", since SQLite's LIKE ignores ASCII case.
            try (Cursor c = database.query("SELECT playlist_id, name, created_at FROM Playlist WHERE name LIKE ? ORDER BY created_at", pattern)) {
                while (c.moveToNext()) list.add(playlist(c));
            }
            return list;
        });
    }

    /** The playlist with its audio Uris in the order they were added, or null. */
    public Flow<PlaylistWithItems> getPlaylistWithItems(long id) {
        return CoroutinesRoom.createFlow(database, false, TABLES, () -> {
            Playlist playlist;
            try (Cursor c = database.query("SELECT playlist_id, name, created_at FROM Playlist WHERE playlist_id = ?", id)) {
                // For an unknown id the flow emits null rather than a playlist with no items.
                if (!c.moveToFirst()) return null;
                playlist = playlist(c);
            }
            ArrayList<Uri> items = new ArrayList<>();
            // last_modified is the time written by PlaylistItemDao.add, so items come out in the
            // order they were added.
            try (Cursor c = database.query("SELECT audio_uri FROM PlaylistItemCrossRef WHERE playlist_id = ? ORDER BY last_modified", id)) {
                while (c.moveToNext()) items.add(Uri.parse(c.getString(0)));
            }
            return new PlaylistWithItems(playlist, items);
        });
    }

    /** Every playlist, each with whether it holds the audio. */
    public Flow<List<PlaylistWithBoolean>> getPlaylistsWithAudio(Uri audioUri) {
        return CoroutinesRoom.createFlow(database, false, TABLES, () -> {
            List<PlaylistWithBoolean> list = new ArrayList<>();
            // The correlated EXISTS puts 1 or 0 in column 3 for each playlist, so an empty
            // playlist is still listed, flagged false.
            try (Cursor c = database.query("SELECT p.playlist_id, p.name, p.created_at, EXISTS(SELECT 1 FROM PlaylistItemCrossRef i"
                    + " WHERE i.playlist_id = p.playlist_id AND i.audio_uri = ?) FROM Playlist p ORDER BY p.created_at", audioUri.toString())) {
                while (c.moveToNext()) list.add(new PlaylistWithBoolean(playlist(c), c.getInt(3) != 0));
            }
            return list;
        });
    }

    public long create(String name) {
        // Returns what execInsert gives for the new row; created_at is epoch milliseconds, the
        // order the readers sort by.
        return database.execInsert("INSERT INTO Playlist (name, created_at) VALUES (?, ?)",
                new Object[] {name, System.currentTimeMillis()}, TABLES);
    }

    public void delete(long id) {
        // Only the Playlist row is deleted here.
        database.execWrite("DELETE FROM Playlist WHERE playlist_id = ?", new Object[] {id}, TABLES);
    }

    public void rename(long id, String name) {
        // created_at is left alone, so a renamed playlist keeps its place in the lists.
        database.execWrite("UPDATE Playlist SET name = ? WHERE playlist_id = ?", new Object[] {name, id}, TABLES);
    }
}
