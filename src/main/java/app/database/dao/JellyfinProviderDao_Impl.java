/*
 * Hands the Room database to ProviderDao; JellyfinProviderCallable later reads it back as
 * dao.database.
 */
package app.database.dao;

import dao.ProviderDao;
import org.raltero.twelve.database.TwelveDatabase;

public final class JellyfinProviderDao_Impl extends ProviderDao {
    public JellyfinProviderDao_Impl(TwelveDatabase database) {
        super(database);
    }
}
