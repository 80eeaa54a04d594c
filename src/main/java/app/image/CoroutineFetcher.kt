/*
 * Runs a blocking decode while holding a permit from the shared semaphore; runInterruptible lets
 * coroutine cancellation interrupt it, and the permit is always returned.
 */
package app.image

import app.request.Options
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore

class CoroutineFetcher(
    val source: ImageSource,
    val options: Options,
    val limiter: Semaphore,
    val policy: DecodePolicy
) : Fetcher {

    override suspend fun fetch(): FetchResult {
        limiter.acquire()
        try {
            return runInterruptible {
                decodeBlock()
            }
        } finally {
            limiter.release()
        }
    }
}
