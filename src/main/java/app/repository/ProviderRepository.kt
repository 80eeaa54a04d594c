/*
 * Exposes the provider list as a Room-backed flow: a fixed local entry followed by rows from the
 * two server-account tables.
 */
package app.repository

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.models.Provider
import app.models.ProviderType
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.raltero.twelve.database.TwelveDatabase

class ProviderRepository(@JvmField val database: TwelveDatabase) {
    // The local provider, then every Subsonic and Jellyfin server account; again after each change of those tables.
    val allProvidersFlow: Flow<List<Provider>> =
        CoroutinesRoom.createFlow(database, false, arrayOf("SubsonicProvider", "JellyfinProvider"), Callable {
            // The local provider is built in code with id 0, so it needs no table row and always
            // comes first.
            listOf(Provider(ProviderType.LOCAL, 0L, "Local")) +
                rows("SELECT subsonic_provider_id, name FROM SubsonicProvider", ProviderType.SUBSONIC) +
                rows("SELECT jellyfin_provider_id, name FROM JellyfinProvider", ProviderType.JELLYFIN)
        })

    /**
     * Reads column 0 as the id and column 1 as the name, row by row in cursor order; use closes
     * the cursor even when reading throws.
     */
    private fun rows(sql: String, type: ProviderType): List<Provider> =
        database.query(RoomSQLiteQuery.acquire(sql, 0)).use { cursor ->
            List(cursor.count) { cursor.moveToPosition(it); Provider(type, cursor.getLong(0), cursor.getString(1)) }
        }
}
