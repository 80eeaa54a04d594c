/*
 * This DAO holds the database and has no queries of its own; ResumptionDao.save writes the
 * ResumptionItem rows.
 */
package dao;

import org.raltero.twelve.database.TwelveDatabase;

public class ResumptionItemDao {
    public final TwelveDatabase database;

    public ResumptionItemDao(TwelveDatabase database) {
        this.database = database;
    }
}
