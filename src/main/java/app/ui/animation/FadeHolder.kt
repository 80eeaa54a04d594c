package app.ui.animation

import android.graphics.drawable.Drawable

// A drawable whose alpha an animator moves (AnimatorUpdateHandler kind 0).
class FadeHolder(val drawable: Drawable) {
    var alpha = 1f
}
