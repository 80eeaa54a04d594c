/*
 * Decodes a bitmap from an ImageDecoder source while holding a permit from the shared semaphore,
 * then closes the closeable and returns the permit even if decoding throws; the result's animated
 * flag is read from a BooleanRef handed to headerListener.
 */
package app.image

import android.graphics.ImageDecoder
import app.graphics.BitmapHolder
import app.request.Options
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Semaphore

class ImageDecodeFetcher(
    val source: ImageDecoder.Source,
    val closeable: AutoCloseable,
    val options: Options,
    val limiter: Semaphore
): Fetcher {
    override suspend fun fetch(): FetchResult {
        limiter.acquire()
        try {
            closeable.use {
                val animated = Ref.BooleanRef()
                val bitmap = ImageDecoder.decodeBitmap(source, headerListener(animated))
                return FetchResult(BitmapHolder(bitmap), animated.element)
            }
        } finally {
            limiter.release()
        }
    }
}
