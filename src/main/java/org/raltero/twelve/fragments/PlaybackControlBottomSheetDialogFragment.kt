package org.raltero.twelve.fragments

import app.viewmodels.PlaybackSheetViewModel

class PlaybackControlBottomSheetDialogFragment : h0.z_2() {
    val viewModel by screenViewModel<PlaybackSheetViewModel>()

    suspend fun handleUpdate(update: Any?) {}
    suspend fun handleEvent(event: Any?) {}
    suspend fun handleState(state: Any?) {}
}
