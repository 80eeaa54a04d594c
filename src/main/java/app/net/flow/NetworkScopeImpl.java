/*
 * Holds the database passed in at construction; it adds no methods to NetworkScope.
 */
package app.net.flow;

import org.raltero.twelve.database.TwelveDatabase;

public final class NetworkScopeImpl implements NetworkScope {
    public final TwelveDatabase database;

    public NetworkScopeImpl(TwelveDatabase database) {
        this.database = database;
    }
}
