/*
 * Keeps the bar visible while at least one withProgress block runs, counting overlapping blocks;
 * action is the same wrapper for blocks that return nothing.
 */
package org.raltero.twelve.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar

// A spinner shown while a block runs.
class FullscreenLoadingProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs) {
    private var running = 0

    init {
        visibility = View.GONE
    }

    suspend fun <T> withProgress(block: suspend () -> T): T {
        if (running++ == 0) visibility = View.VISIBLE
        try {
            return block()
        } finally {
            // Runs even when the block throws or is cancelled, so the count always drops back.
            if (--running == 0) visibility = View.GONE
        }
    }

    suspend fun action(block: suspend () -> Unit) = withProgress(block)
}
