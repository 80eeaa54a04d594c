/*
 * Routes the settings valueFlow values to handleValue, letting a newer value cancel an unfinished
 * call.
 */
package app.ui.collectors

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ArtistsViewModel.valueFlowCollector() {
    settings.valueFlow.collectLatest(this::handleValue)
}
