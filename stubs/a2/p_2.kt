// Stand-in for coil3's Image.toBitmap (renamed a2.p_2.j).
package a2

import android.graphics.Bitmap
import app.graphics.BitmapHolder

object p_2 {
    @JvmStatic
    fun j(image: BitmapHolder): Bitmap = image.bitmap
}
