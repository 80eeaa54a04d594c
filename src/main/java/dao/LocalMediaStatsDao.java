/*
 * Play counts per audio Uri are kept in LocalMediaStats and served as a Room flow, highest count
 * first, which queries again after each write to that table.
 */
package dao;

import android.database.Cursor;
import android.net.Uri;
import androidx.room.CoroutinesRoom;
import app.model.LocalMediaStats;
import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.flow.Flow;
import org.raltero.twelve.database.TwelveDatabase;

public class LocalMediaStatsDao {
    private static final String[] TABLES = {"LocalMediaStats"};
    public final TwelveDatabase database;

    public LocalMediaStatsDao(TwelveDatabase database) {
        this.database = database;
    }

    /** Every play count, the most played audio first, again after each change of the table. */
    public Flow<List<LocalMediaStats>> getAll() {
        return CoroutinesRoom.createFlow(database, false, TABLES, () -> {
            List<LocalMediaStats> stats = new ArrayList<>();
            try (Cursor c = database.query("SELECT audio_uri, play_count FROM LocalMediaStats ORDER BY play_count DESC")) {
                while (c.moveToNext()) stats.add(new LocalMediaStats(Uri.parse(c.getString(0)), c.getLong(1)));
            }
            return stats;
        });
    }

    /** One more play of the audio. */
    public void increasePlayCount(Uri audioUri) {
        // Two statements form an upsert: a new audio gets a row at 0, then the update adds one, so
        // a first play leaves 1. When the insert is skipped by a conflict, the update still raises
        // the existing count.
        database.execWrite("INSERT OR IGNORE INTO LocalMediaStats (audio_uri, play_count) VALUES (?, 0)",
                new Object[] {audioUri.toString()}, "LocalMediaStats");
        database.execWrite("UPDATE LocalMediaStats SET play_count = play_count + 1 WHERE audio_uri = ?",
                new Object[] {audioUri.toString()}, "LocalMediaStats");
    }
}
