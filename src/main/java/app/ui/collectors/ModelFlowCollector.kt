/*
 * Routes modelFlow values to handleModelFlow, letting a newer value cancel an unfinished call.
 */
package app.ui.collectors

import kotlinx.coroutines.flow.collectLatest

internal suspend fun modelFlowCollector(fragment: FragmentHostProvider) {
    fragment.viewModel.modelFlow.collectLatest(fragment::handleModelFlow)
}
