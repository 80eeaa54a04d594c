/*
 * Maps the first row of a Room query, run on any ProviderDao's database, to a SubsonicProvider. An
 * empty result gives null, and the cursor is closed on every path.
 */
package app.database.dao;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import app.model.SubsonicProvider;
import dao.ProviderDao;
import java.util.concurrent.Callable;

/** Reads the first SubsonicProvider row of the query, or null. */
public final class SubsonicProviderCallable implements Callable<SubsonicProvider> {
    public final ProviderDao dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public SubsonicProviderCallable(ProviderDao dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public SubsonicProvider call() {
        try (Cursor c = dao.database.query(query)) {
            if (!c.moveToFirst()) return null;
            // Columns are found by name, so a missing one throws IllegalArgumentException.
            // use_legacy_authentication is stored as an integer, and any non-zero value means
            // true.
            return new SubsonicProvider(c.getLong(c.getColumnIndexOrThrow("subsonic_provider_id")),
                    c.getString(c.getColumnIndexOrThrow("name")), c.getString(c.getColumnIndexOrThrow("url")),
                    c.getString(c.getColumnIndexOrThrow("username")), c.getString(c.getColumnIndexOrThrow("password")),
                    c.getInt(c.getColumnIndexOrThrow("use_legacy_authentication")) != 0);
        }
    }
}
