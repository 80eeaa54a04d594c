/*
 * Routes modelState values to handleModelState, letting a newer value cancel an unfinished call.
 */
package app.ui.collectors

import kotlinx.coroutines.flow.collectLatest

internal suspend fun modelStateCollector(fragment: FragmentHostProvider) {
    fragment.viewModel.modelState.collectLatest(fragment::handleModelState)
}
