/*
 * Favourites are kept in the Favorite table keyed by the audio Uri's string form. The two readers
 * are Room flows that run their query again whenever a write reports a change to Favorite; insert
 * and delete report that table.
 */
package dao;

import android.database.Cursor;
import android.net.Uri;
import androidx.room.CoroutinesRoom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.flow.Flow;
import org.raltero.twelve.database.TwelveDatabase;

public class FavoriteDao {
    private static final String[] TABLES = {"Favorite"};
    public final TwelveDatabase database;

    public FavoriteDao(TwelveDatabase database) {
        this.database = database;
    }

    /** Whether the audio is a favourite, again after each change of the table. */
    public Flow<Boolean> load(Uri audioUri) {
        return CoroutinesRoom.createFlow(database, false, TABLES, () -> {
            try (Cursor c = database.query("SELECT EXISTS(SELECT 1 FROM Favorite WHERE audio_uri = ?)", audioUri.toString())) {
                return c.moveToFirst() && c.getInt(0) != 0;
            }
        });
    }

    /**
     * Every favourite as a Uri in added_at order, sent again after each change.
     */
    public Flow<List<Uri>> getAllUris() {
        return CoroutinesRoom.createFlow(database, false, TABLES, () -> {
            List<Uri> uris = new ArrayList<>();
            try (Cursor c = database.query("SELECT audio_uri FROM Favorite ORDER BY added_at")) {
                while (c.moveToNext()) uris.add(Uri.parse(c.getString(0)));
            }
            return uris;
        });
    }

    public void insert(Uri audioUri) {
        // If the new row breaks a constraint of the table, OR IGNORE skips it instead of throwing.
        database.execWrite("INSERT OR IGNORE INTO Favorite (audio_uri, added_at) VALUES (?, ?)",
                new Object[] {audioUri.toString(), Instant.now().toString()}, TABLES);
    }

    /**
     * Removing an audio that is not a favourite changes no row.
     */
    public void delete(Uri audioUri) {
        database.execWrite("DELETE FROM Favorite WHERE audio_uri = ?", new Object[] {audioUri.toString()}, TABLES);
    }
}
