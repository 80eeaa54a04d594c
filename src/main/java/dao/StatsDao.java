package dao;

import org.raltero.twelve.database.TwelveDatabase;

/** Backs both getResumptionDao() (kind 1) and getStatsDao() (kind 0). */
public class StatsDao extends ResumptionDao {
    public final int kind;

    public StatsDao(TwelveDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }
}
