/*
 * Runs effect on the fragment's mainEventFlow with its viewModelAction as the handler.
 */
package app.ui.collectors

import org.raltero.twelve.fragments.ArtistFragment
import app.media.viewModelAction

internal suspend fun artistFlowCollector(fragment: ArtistFragment) {
    fragment.mainEventFlow.effect(fragment::viewModelAction)
}
