/*
 * Builds the MediaSource for one provider from its type and stored arguments; a missing url,
 * username, password or device identifier becomes an empty string. A local provider ignores the
 * arguments and reads the app database. A Subsonic provider gets a client with its own cache
 * directory. A Jellyfin provider gets one client that the mapper and the data source share.
 */
package org.raltero.twelve.datasources

import android.os.Bundle
import app.flow.TaskDispatcher
import app.media.JellyfinClient
import app.media.MediaMapper
import app.media.MediaSource
import app.model.JellyfinProvider
import app.models.ProviderIdentifier
import app.models.ProviderType
import app.remote.api.SubsonicClient
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.raltero.twelve.TwelveApplication
import org.raltero.twelve.datasources.jellyfin.JellyfinDataSource
import org.raltero.twelve.datasources.subsonic.SubsonicDataSource

/** The media source of a provider, from the arguments that the provider's row gives (SubsonicArgumentsLambda, JellyfinArgumentsLambda). */
object MediaSources {
    fun create(application: TwelveApplication, identifier: ProviderIdentifier, arguments: Bundle): MediaSource {
        val url = arguments.getString("url").orEmpty()
        val username = arguments.getString("username").orEmpty()
        val password = arguments.getString("password").orEmpty()
        return when (identifier.type) {
            ProviderType.LOCAL -> app.media.MediaRepository(application, application.database)
            // The cache directory is per provider, e.g. subsonic_3 for type id 3, and 10 × 1024 ×
            // 1024 = 10485760 is passed with it. A missing legacy-authentication flag reads as
            // false.
            ProviderType.SUBSONIC -> SubsonicDataSource(
                SubsonicClient(
                    url, username, password, arguments.getBoolean("use_legacy_authentication"),
                    h4.g_2(File(application.cacheDir, "subsonic_" + identifier.typeId), 10L * 1024 * 1024),
                )
            )
            ProviderType.JELLYFIN -> {
                val device = arguments.getString("device_identifier").orEmpty()
                val row = JellyfinProvider(identifier.typeId, "", url, username, password, device, null)
                // The token writer stores the token under the provider's type id; the reader is
                // given a row built from the same arguments.
                val client = JellyfinClient(
                    url, username, password, device,
                    // The stored token is read and written off the main thread (the database refuses it there).
                    { withContext(Dispatchers.IO) { TaskDispatcher(application.providerRepository, 24, row).invoke() as String? } },
                    { withContext(Dispatchers.IO) { application.database.getJellyfinProviderDao().setJellyfinToken(identifier.typeId, it) } },
                )
                JellyfinDataSource(MediaMapper(app.media.MediaRepository.UNKNOWN_ARTIST, client), client)
            }
        }
    }
}
