package app.repository

import android.net.Uri

// Picks uri's entry from a result keyed by Uri; other values pass unchanged.
class UriTransform(private val uri: Uri, @Suppress("UNUSED_PARAMETER") arity: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = if (value is Map<*, *>) value[uri] else value
}
