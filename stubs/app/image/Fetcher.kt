// Stand-in for coil3.decode.Decoder and its helpers (renamed app.image.Fetcher, FetchResult, ImageSource, DecodePolicy, decodeBlock, headerListener).
package app.image

import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import app.graphics.BitmapHolder
import kotlin.jvm.internal.Ref
import okio.BufferedSource

interface Fetcher {
    suspend fun fetch(): FetchResult
}

// DecodeResult(image, isSampled)
data class FetchResult(val image: BitmapHolder, val isSampled: Boolean)

class ImageSource(val source: BufferedSource)

// ExifOrientationStrategy; orientation is not applied by this stand-in.
interface DecodePolicy

fun CoroutineFetcher.decodeBlock(): FetchResult {
    val bitmap = source.source.inputStream().use { BitmapFactory.decodeStream(it) }
        ?: throw IllegalStateException("BitmapFactory returned a null bitmap.")
    return FetchResult(BitmapHolder(bitmap), false)
}

// Software bitmaps only; nothing is sampled, so the flag stays false.
fun headerListener(sampled: Ref.BooleanRef) = ImageDecoder.OnHeaderDecodedListener { decoder, _, _ ->
    decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
}
