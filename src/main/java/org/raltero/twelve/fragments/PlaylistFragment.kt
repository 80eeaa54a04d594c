package org.raltero.twelve.fragments

import androidx.appcompat.widget.Toolbar
import app.ui.shape.EdgeShape
import org.raltero.twelve.ui.views.FullscreenLoadingProgressBar

class PlaylistFragment : h0.z_2() {
    val fullscreenLoadingProgressBar by lazy { FullscreenLoadingProgressBar(requireContext()) }
    val toolbar by lazy { Toolbar(requireContext()) }

    fun renamePlaylist(name: String) {}

    fun clearPlaylist() {}

    companion object : EdgeShape() {
        @JvmField
        val EDGE_SHAPE: EdgeShape = this
    }
}
