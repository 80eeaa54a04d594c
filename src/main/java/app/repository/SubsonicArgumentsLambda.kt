package app.repository

import android.os.Bundle
import app.model.SubsonicProvider

// mapLatest step: a Subsonic provider row as the provider's arguments (null when the row is gone).
class SubsonicArgumentsLambda(@Suppress("UNUSED_PARAMETER") arity: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? = (value as SubsonicProvider?)?.let {
        Bundle().apply {
            putString("url", it.url)
            putString("username", it.username)
            putString("password", it.password)
            putBoolean("use_legacy_authentication", it.useLegacyAuthentication)
        }
    }
}
