package app.repository

import android.os.Bundle
import app.model.JellyfinProvider

// mapLatest step: a Jellyfin provider row as the provider's arguments (null when the row is gone).
class JellyfinArgumentsLambda(@Suppress("UNUSED_PARAMETER") arity: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? = (value as JellyfinProvider?)?.let {
        Bundle().apply {
            putString("url", it.url)
            putString("username", it.username)
            putString("password", it.password)
            putString("device_identifier", it.deviceIdentifier)
        }
    }
}
