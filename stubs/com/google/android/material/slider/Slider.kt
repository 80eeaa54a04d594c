// Stand-in for com.google.android.material.slider.Slider (value only).
package com.google.android.material.slider

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar

open class Slider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SeekBar(context, attrs) {
    var valueTo = 1f
    var value: Float
        get() = progress * valueTo / 1000f
        set(v) {
            max = 1000
            // Keeps only 1/1000 steps; Material's Slider stores the float.
            progress = if (valueTo > 0f) (v / valueTo * 1000f).toInt() else 0
        }
}
