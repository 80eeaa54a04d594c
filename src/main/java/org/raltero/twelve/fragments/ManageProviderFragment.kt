package org.raltero.twelve.fragments

import app.viewmodels.ScreenViewModel
import org.raltero.twelve.ui.views.FullscreenLoadingProgressBar

class ManageProviderFragment : h0.z_2() {
    val viewModel by screenViewModel<ScreenViewModel>()
    val loadingProgressBar by lazy { FullscreenLoadingProgressBar(requireContext()) }

    suspend fun handleState(state: Any?) {}
}
