// Stand-in for coil3.BitmapImage (renamed app.graphics.BitmapHolder).
package app.graphics

import android.graphics.Bitmap

class BitmapHolder(val bitmap: Bitmap)
