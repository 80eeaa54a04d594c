/*
 * Server accounts are stored in the SubsonicProvider and JellyfinProvider tables. Writes go
 * through execWrite or execInsert with bound arguments and name the table they touch. Single reads
 * build a one-argument RoomSQLiteQuery, bind the id at index 1 and run it once through a callable
 * on the calling thread, not as a flow.
 */
package dao;

import androidx.room.RoomSQLiteQuery;
import app.database.dao.JellyfinProviderCallable;
import app.database.dao.JellyfinProviderDao_Impl;
import app.database.dao.SubsonicProviderCallable;
import app.model.JellyfinProvider;
import app.model.SubsonicProvider;
import org.raltero.twelve.database.TwelveDatabase;

/** The Subsonic and Jellyfin provider DAO; SubsonicProviderCallable and JellyfinProviderCallable run its queries. */
public class ProviderDao {
    public final TwelveDatabase database;

    public ProviderDao(TwelveDatabase database) {
        this.database = database;
    }

    public long addSubsonicProvider(String name, String url, String username, String password, boolean useLegacyAuthentication) {
        // The flag is stored as 1 or 0, since SQLite has no boolean type.
        return database.execInsert("INSERT INTO SubsonicProvider (name, url, username, password, use_legacy_authentication) VALUES (?, ?, ?, ?, ?)",
                new Object[] {name, url, username, password, useLegacyAuthentication ? 1 : 0}, "SubsonicProvider");
    }

    /**
     * No token is written here; setJellyfinToken stores one later.
     */
    public long addJellyfinProvider(String name, String url, String username, String password, String deviceIdentifier) {
        return database.execInsert("INSERT INTO JellyfinProvider (name, url, username, password, device_identifier) VALUES (?, ?, ?, ?, ?)",
                new Object[] {name, url, username, password, deviceIdentifier}, "JellyfinProvider");
    }

    public void setJellyfinToken(long id, String token) {
        database.execWrite("UPDATE JellyfinProvider SET token = ? WHERE jellyfin_provider_id = ?", new Object[] {token, id}, "JellyfinProvider");
    }

    public SubsonicProvider getSubsonicProvider(long id) {
        // acquire takes the SQL and its argument count, 1; placeholders are bound by index
        // starting at 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SubsonicProvider WHERE subsonic_provider_id = ?", 1);
        query.bindLong(1, id);
        // This callable is given this DAO, while the Jellyfin read is given the database's
        // Jellyfin DAO.
        return new SubsonicProviderCallable(this, query, 1).call();
    }

    public JellyfinProvider getJellyfinProvider(long id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM JellyfinProvider WHERE jellyfin_provider_id = ?", 1);
        query.bindLong(1, id);
        // The cast throws ClassCastException if getJellyfinProviderDao returns any other
        // implementation.
        return new JellyfinProviderCallable((JellyfinProviderDao_Impl) database.getJellyfinProviderDao(), query, 1).call();
    }

    public void updateSubsonicProvider(long id, String name, String url, String username, String password, boolean useLegacyAuthentication) {
        // Every field is rewritten, password included, so callers must pass the whole account even
        // to change one field.
        database.execWrite("UPDATE SubsonicProvider SET name = ?, url = ?, username = ?, password = ?, use_legacy_authentication = ? WHERE subsonic_provider_id = ?",
                new Object[] {name, url, username, password, useLegacyAuthentication ? 1 : 0, id}, "SubsonicProvider");
    }

    // The stored token was given to the old account, so it goes; the next call logs in again.
    public void updateJellyfinProvider(long id, String name, String url, String username, String password) {
        // The token is cleared in the same statement as the new credentials, so neither change
        // lands without the other.
        database.execWrite("UPDATE JellyfinProvider SET name = ?, url = ?, username = ?, password = ?, token = NULL WHERE jellyfin_provider_id = ?",
                new Object[] {name, url, username, password, id}, "JellyfinProvider");
    }

    public void deleteSubsonicProvider(long id) {
        // An id with no row deletes nothing and does not throw.
        database.execWrite("DELETE FROM SubsonicProvider WHERE subsonic_provider_id = ?", new Object[] {id}, "SubsonicProvider");
    }

    public void deleteJellyfinProvider(long id) {
        // An id with no row deletes nothing and does not throw.
        database.execWrite("DELETE FROM JellyfinProvider WHERE jellyfin_provider_id = ?", new Object[] {id}, "JellyfinProvider");
    }
}
