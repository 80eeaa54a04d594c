/*
 * Calls action on the fragment's fullscreenLoadingProgressBar with a block that runs
 * playlistLoaderAction for the given id.
 */
package app.ui.collectors

import org.raltero.twelve.fragments.PlaylistFragment
import app.media.playlistLoaderAction

internal suspend fun playlistLoaderWithIdLambda(fragment: PlaylistFragment, id: String) {
    fragment.fullscreenLoadingProgressBar.action {
        playlistLoaderAction(fragment, id)
    }
}
