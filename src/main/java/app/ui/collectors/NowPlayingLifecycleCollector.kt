/*
 * Runs nowPlayingLifecycleBlock while the view lifecycle is at least STARTED, cancelling it on
 * stop and restarting it whenever STARTED returns.
 */
package app.ui.collectors

import org.raltero.twelve.fragments.NowPlayingFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun nowPlayingLifecycleCollector(fragment: NowPlayingFragment) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(
        state = Lifecycle.State.STARTED,
        block = { nowPlayingLifecycleBlock(fragment) }
    )
}
