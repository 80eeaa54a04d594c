package org.raltero.twelve.fragments

import app.media2.NowPlayingModel
import app.ui.shape.EdgeShape

class AlbumFragment : h0.z_2() {
    val viewModel by screenViewModel<NowPlayingModel>()

    companion object {
        @JvmField
        val EDGE_SHAPE = EdgeShape()
    }
}
