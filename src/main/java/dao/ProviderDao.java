package dao;

import org.raltero.twelve.database.TwelveDatabase;

/** The Subsonic and Jellyfin provider DAO; SubsonicProviderCallable and JellyfinProviderCallable run its queries. */
public class ProviderDao {
    public final TwelveDatabase database;

    public ProviderDao(TwelveDatabase database) {
        this.database = database;
    }
}
