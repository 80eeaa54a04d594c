package app.util

import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

// Paint that clears the canvas before a visualizer frame is drawn.
val clearPaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
