/*
 * Calls action on the fragment's fullscreenLoadingProgressBar and passes the fragment's
 * viewModelAction as the block.
 */
package app.ui.collectors

import org.raltero.twelve.fragments.PlaylistFragment
import app.media.viewModelAction

internal suspend fun playlistLoadingLambda(fragment: PlaylistFragment) {
    fragment.fullscreenLoadingProgressBar.action(
        fragment::viewModelAction
    )
}
