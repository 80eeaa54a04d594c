package app.fragments

import app.viewmodels.TabViewModel
import kotlinx.coroutines.flow.Flow
import org.raltero.twelve.fragments.screenViewModel

// The library tabs. The app.ui.collectors names extend these (see G8-notes).
open class AlbumsFragment : h0.z_2() {
    val viewModel by screenViewModel<TabViewModel>()

    suspend fun handleState(state: Any?) {}
    suspend fun handleEvent(event: Any?) {}
}

open class ArtistsFragment : h0.z_2() {
    val viewModel by screenViewModel<TabViewModel>()
    val settings get() = viewModel

    suspend fun handleValue(value: Any?) {}
}

open class GenresFragment : h0.z_2() {
    val viewModel by screenViewModel<TabViewModel>()
    val events: Flow<Any?> get() = viewModel.event

    suspend fun handleState(state: Any?) {}
    suspend fun handleEvent(event: Any?) {}
}

open class PlaylistsFragment : h0.z_2() {
    val viewModel by screenViewModel<TabViewModel>()

    suspend fun handleModelFlow(value: Any?) {}
    suspend fun handleModelState(value: Any?) {}
}
