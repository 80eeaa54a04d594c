package org.raltero.twelve

import android.app.Activity
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.slider.Slider

// Plays a file opened from another app.
class ViewActivity : Activity() {
    var isDraggingProgress = false
    private val slider by lazy { Slider(this) }
    val positionTextViewDelegate = lazy { TextView(this) }

    fun progressSlider(): Slider = slider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(slider)
            addView(positionTextViewDelegate.value)
        })
    }
}
