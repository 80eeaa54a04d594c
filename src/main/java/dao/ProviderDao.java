package dao;

import org.raltero.twelve.database.TwelveDatabase;

/** The Subsonic and Jellyfin provider DAO; SubsonicProviderCallable and JellyfinProviderCallable run its queries. */
public class ProviderDao {
    public final TwelveDatabase database;

    public ProviderDao(TwelveDatabase database) {
        this.database = database;
    }

    public long addSubsonicProvider(String name, String url, String username, String password, boolean useLegacyAuthentication) {
        return database.execInsert("INSERT INTO SubsonicProvider (name, url, username, password, use_legacy_authentication) VALUES (?, ?, ?, ?, ?)",
                new Object[] {name, url, username, password, useLegacyAuthentication ? 1 : 0}, "SubsonicProvider");
    }

    public long addJellyfinProvider(String name, String url, String username, String password, String deviceIdentifier) {
        return database.execInsert("INSERT INTO JellyfinProvider (name, url, username, password, device_identifier) VALUES (?, ?, ?, ?, ?)",
                new Object[] {name, url, username, password, deviceIdentifier}, "JellyfinProvider");
    }

    public void setJellyfinToken(long id, String token) {
        database.execWrite("UPDATE JellyfinProvider SET token = ? WHERE jellyfin_provider_id = ?", new Object[] {token, id}, "JellyfinProvider");
    }
}
