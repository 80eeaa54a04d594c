/*
 * Turns a content uri into a cursor flow. An observer registered for the uri and its descendants
 * triggers requeries, the first query runs on the IO dispatcher, and the observer is unregistered
 * when collection ends.
 */
package app.data

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import app.flow.ContentChangeObserver
import app.flow.CursorQueryFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.withContext

object ContentQueries {
    @Suppress("UNCHECKED_CAST")
    // Emits a cursor now and a fresh one on every change under uri.
    fun query(
        resolver: ContentResolver,
        uri: Uri,
        projection: Array<String>? = null,
        queryArgs: Bundle? = null,
    ): Flow<Cursor?> = callbackFlow<Any?> {
        val producer = K3.s_2(this)
        val observer = ContentChangeObserver(producer, null, null, resolver, uri, projection, queryArgs, null)
        // Registering before the first query means a change that lands while that query runs still
        // triggers a requery.
        resolver.registerContentObserver(uri, true, observer)
        withContext(Dispatchers.IO) {
            CursorQueryFlow(null, null, producer, resolver, uri, projection, queryArgs, null)(this)
        }
        // Suspends until the collector cancels, so the observer stays registered for exactly as
        // long as someone collects.
        awaitClose { resolver.unregisterContentObserver(observer) }
    } as Flow<Cursor?>
}
