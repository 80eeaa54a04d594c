// Stand-in for kotlinx-coroutines-guava ListenableFuture.await() (renamed V1.await).
package V1

import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <T> Future<T>.await(): T {
    try {
        // Blocks an IO thread; the library suspends instead.
        return if (isDone) get() else withContext(Dispatchers.IO) { get() }
    } catch (e: ExecutionException) {
        throw e.cause ?: e
    }
}
