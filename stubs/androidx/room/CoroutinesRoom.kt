// Stand-in for androidx.room.CoroutinesRoom: a flow that reruns the query whenever one of the tables is written.
package androidx.room

import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.withContext

object CoroutinesRoom {
    @JvmStatic
    fun <R> createFlow(db: RoomDatabase, inTransaction: Boolean, tableNames: Array<String>, callable: Callable<R>): Flow<R> = channelFlow {
        val signal = Channel<Unit>(Channel.CONFLATED)
        val observer = Runnable { signal.trySend(Unit) }
        db.invalidationTracker.addObserver(tableNames, observer)
        signal.trySend(Unit)
        try {
            // inTransaction is ignored and Dispatchers.IO is used, while Room runs the query on
            // the database's own executors.
            for (s in signal) send(withContext(Dispatchers.IO) { callable.call() })
        } finally {
            db.invalidationTracker.removeObserver(observer)
        }
    }
}
