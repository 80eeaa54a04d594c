package org.raltero.twelve.fragments

import app.ui.shape.EdgeShape
import app.viewmodels.MediaItemSheetViewModel
import kotlinx.coroutines.CoroutineScope

class MediaItemBottomSheetDialogFragment : h0.z_2() {
    val viewModel by screenViewModel<MediaItemSheetViewModel>()

    suspend fun handleMediaItem(scope: CoroutineScope, item: Any?) {}
    suspend fun handleDetails(details: Any?) {}
    suspend fun handleQueue(queue: Any?) {}
    suspend fun handleTracks(tracks: Any?) {}

    companion object : EdgeShape()
}
