package dao;

import org.raltero.twelve.database.TwelveDatabase;

public class LocalMediaStatsDao {
    public final TwelveDatabase database;

    public LocalMediaStatsDao(TwelveDatabase database) {
        this.database = database;
    }
}
