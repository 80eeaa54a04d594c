/*
 * The play queue to resume is kept as one ResumptionPlaylist row, holding the start index and
 * position, plus ResumptionItem rows holding media ids by position. save rewrites both tables,
 * updateCurrentIndex moves the start on that row, and get rebuilds the queue. All calls are
 * blocking reads and writes, not flows.
 */
package dao;

import android.database.Cursor;
import app.model.ResumptionItem;
import app.model.ResumptionPlaylist;
import app.model.ResumptionPlaylistWithMediaItems;
import java.util.ArrayList;
import java.util.List;
import org.raltero.twelve.database.TwelveDatabase;

/** The playback resumption playlist (table ResumptionPlaylist). */
public abstract class ResumptionDao {
    public final TwelveDatabase database;

    protected ResumptionDao(TwelveDatabase database) {
        this.database = database;
    }

    public void updateCurrentIndex(int startIndex, long startPositionMs) {
        database.b();
        // There is no WHERE clause, so every ResumptionPlaylist row is updated; save leaves just
        // one.
        database.execWrite("UPDATE ResumptionPlaylist SET start_index = ?, start_position_ms = ?",
                new Object[] {startIndex, startPositionMs}, "ResumptionPlaylist");
    }

    /** Replaces the saved queue (off the main thread). */
    public void save(int startIndex, long startPositionMs, List<String> mediaIds) {
        // Items are removed before the playlist, so no item is left pointing at a deleted playlist
        // row.
        database.execWrite("DELETE FROM ResumptionItem", new Object[0], "ResumptionItem");
        database.execWrite("DELETE FROM ResumptionPlaylist", new Object[0], "ResumptionPlaylist");
        database.execWrite("INSERT INTO ResumptionPlaylist (start_index, start_position_ms) VALUES (?, ?)",
                new Object[] {startIndex, startPositionMs}, "ResumptionPlaylist");
        long id;
        // The table was emptied just before, so MAX returns the id of the single row just
        // inserted, and every item is stamped with it.
        try (Cursor c = database.query("SELECT MAX(resumption_id) FROM ResumptionPlaylist")) {
            c.moveToFirst();
            id = c.getLong(0);
        }
        // playlist_index is the position in mediaIds starting at 0, and get sorts by it to restore
        // the order.
        for (int i = 0; i < mediaIds.size(); i++) {
            database.execWrite("INSERT INTO ResumptionItem (playlist_index, resumption_playlist_id, media_id) VALUES (?, ?, ?)",
                    new Object[] {i, id, mediaIds.get(i)}, "ResumptionItem");
        }
    }

    /** The saved queue, or null (off the main thread). */
    public ResumptionPlaylistWithMediaItems get() {
        ResumptionPlaylist playlist;
        try (Cursor c = database.query("SELECT start_index, resumption_id, start_position_ms FROM ResumptionPlaylist LIMIT 1")) {
            // Only the first row is read; with none saved, get returns null rather than an empty
            // queue.
            if (!c.moveToFirst()) return null;
            playlist = new ResumptionPlaylist(c.getInt(0), c.getLong(1), c.getLong(2));
        }
        ArrayList<ResumptionItem> items = new ArrayList<>();
        try (Cursor c = database.query("SELECT playlist_index, media_id FROM ResumptionItem WHERE resumption_playlist_id = ? ORDER BY playlist_index", playlist.id)) {
            while (c.moveToNext()) items.add(new ResumptionItem(c.getLong(0), playlist.id, c.getString(1)));
        }
        return new ResumptionPlaylistWithMediaItems(playlist, items);
    }
}
