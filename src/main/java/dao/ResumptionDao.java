package dao;

import org.raltero.twelve.database.TwelveDatabase;

/** The playback resumption playlist (table ResumptionPlaylist). */
public abstract class ResumptionDao {
    public final TwelveDatabase database;

    protected ResumptionDao(TwelveDatabase database) {
        this.database = database;
    }

    public void updateCurrentIndex(int startIndex, long startPositionMs) {
        database.b();
        database.execWrite("UPDATE ResumptionPlaylist SET start_index = ?, start_position_ms = ?",
                new Object[] {startIndex, startPositionMs}, "ResumptionPlaylist");
    }
}
