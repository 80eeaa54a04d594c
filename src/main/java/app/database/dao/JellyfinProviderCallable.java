/*
 * Runs a Room query on the DAO's database and maps the first row to a JellyfinProvider, reading
 * every column by name. The cursor is closed by try-with-resources on every path, including the
 * empty case that returns null.
 */
package app.database.dao;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import app.model.JellyfinProvider;
import java.util.concurrent.Callable;

/** Reads the first JellyfinProvider row of the query, or null. */
public final class JellyfinProviderCallable implements Callable<JellyfinProvider> {
    public final JellyfinProviderDao_Impl dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public JellyfinProviderCallable(JellyfinProviderDao_Impl dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public JellyfinProvider call() {
        try (Cursor c = dao.database.query(query)) {
            if (!c.moveToFirst()) return null;
            // token is the only column checked for SQL NULL, so a stored NULL gives a null token.
            int token = c.getColumnIndexOrThrow("token");
            // Any absent column makes getColumnIndexOrThrow throw IllegalArgumentException, and
            // rows after the first are ignored.
            return new JellyfinProvider(c.getLong(c.getColumnIndexOrThrow("jellyfin_provider_id")),
                    c.getString(c.getColumnIndexOrThrow("name")), c.getString(c.getColumnIndexOrThrow("url")),
                    c.getString(c.getColumnIndexOrThrow("username")), c.getString(c.getColumnIndexOrThrow("password")),
                    c.getString(c.getColumnIndexOrThrow("device_identifier")), c.isNull(token) ? null : c.getString(token));
        }
    }
}
