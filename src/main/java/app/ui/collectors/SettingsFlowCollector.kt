/*
 * Runs effect on this fragment's mainEventFlow with viewModelAction as the handler.
 */
package app.ui.collectors

import app.media.viewModelAction

internal suspend fun HostFragment.settingsFlowCollector() {
    mainEventFlow.effect(this::viewModelAction)
}
