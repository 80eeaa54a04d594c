/*
 * Runs one content query and hands the resulting cursor to the producer; ContentQueries.query also
 * invokes it directly for the first cursor.
 */
package app.flow

import android.content.ContentResolver
import android.net.Uri
import android.os.Bundle
import android.util.Log
import kotlinx.coroutines.CoroutineScope

// Launched by ContentChangeObserver on a change: queries again and sends the cursor to the producer.
class CursorQueryFlow(
    private val mutex: kotlinx.coroutines.channels.ProducerScope<Any?>?,
    private val callback: kotlin.jvm.internal.Ref.ObjectRef<*>?,
    private val producer: K3.t_2,
    private val resolver: ContentResolver,
    private val uri: Uri,
    private val projection: Array<String>?,
    private val queryArgs: Bundle?,
    @Suppress("UNUSED_PARAMETER") completion: n3.d_2?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Uses the Bundle-argument query with no cancellation signal, and a null cursor is still
        // passed on.
        try {
            (producer as K3.s_2).f(resolver.query(uri, projection, queryArgs, null))
        } catch (e: Exception) {
            // Any exception is logged and swallowed, so the flow stays open and simply gets no
            // cursor for this round.
            Log.e("ContentResolver", "Failed to query $uri", e)
        }
    }
}
