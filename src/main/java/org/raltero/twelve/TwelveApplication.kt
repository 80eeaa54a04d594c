/*
 * Holds the app-wide database, stored under the name twelve_database, and three repositories over
 * it. Each is built lazily on first access, so all the repositories share one database instance.
 */
package org.raltero.twelve

import android.app.Application
import app.repository.ProviderRepository
import org.raltero.twelve.database.TwelveDatabase
import org.raltero.twelve.repositories.MediaRepository
import org.raltero.twelve.repositories.ResumptionRepository

class TwelveApplication : Application() {
    val database: TwelveDatabase by lazy { TwelveDatabase.build(this, "twelve_database") }
    val mediaRepository by lazy { MediaRepository(this, database) }
    val resumptionRepository by lazy { ResumptionRepository(database) }
    val providerRepository by lazy { ProviderRepository(database) }
}
