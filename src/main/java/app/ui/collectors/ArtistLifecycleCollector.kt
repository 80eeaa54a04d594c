/*
 * Runs artistFlowCollector while the view lifecycle is at least STARTED, cancelling it on stop and
 * restarting it whenever STARTED returns.
 */
package app.ui.collectors

import org.raltero.twelve.fragments.ArtistFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun artistLifecycleCollector(fragment: ArtistFragment) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(
        state = Lifecycle.State.STARTED,
        block = {
            artistFlowCollector(fragment)
        }
    )
}
