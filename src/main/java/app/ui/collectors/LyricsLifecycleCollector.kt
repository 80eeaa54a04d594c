/*
 * Runs lyricsLifecycleBlock while the fragment's view lifecycle is at least STARTED, cancelling it
 * below STARTED and restarting it when STARTED returns.
 */
package app.ui.collectors

import org.raltero.twelve.fragments.LyricsFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun lyricsLifecycleCollector(fragment: LyricsFragment) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(
        state = Lifecycle.State.STARTED,
        block = { lyricsLifecycleBlock(fragment) }
    )
}
