// Stand-in for coil3.RealImageLoader (renamed a2.x_2): decodes a Uri (content, file, http) or a byte array with BitmapFactory; no cache.
package a2

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.graphics.BitmapHolder
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import m2.e_2

class x_2 {
    /**
     * No cache or resizing, and a failed load yields a null image instead of Coil's error result.
     */
    suspend fun c(request: e_2.Request): Result = withContext(Dispatchers.IO) {
        val bitmap = runCatching {
            when (val data = request.data) {
                is Bitmap -> data
                is ByteArray -> BitmapFactory.decodeByteArray(data, 0, data.size)
                is Uri -> when (data.scheme) {
                    "http", "https" -> URL(data.toString()).openStream()
                    else -> request.context.contentResolver.openInputStream(data)
                }?.use { BitmapFactory.decodeStream(it) }
                is String -> Uri.parse(data).takeIf { it.scheme == ContentResolver.SCHEME_CONTENT }
                    ?.let { request.context.contentResolver.openInputStream(it) }?.use { BitmapFactory.decodeStream(it) }
                else -> null
            }
        }.getOrNull()
        Result(bitmap?.let { BitmapHolder(it) })
    }

    class Result(private val image: BitmapHolder?) {
        fun b(): BitmapHolder? = image
    }
}
