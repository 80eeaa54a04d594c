/*
 * Sends lyricsFlow values to handleLyrics, and a newer value cancels a handler call that has not
 * finished.
 */
package app.ui.collectors

import org.raltero.twelve.fragments.LyricsFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun lyricsFlowCollector(fragment: LyricsFragment) {
  fragment.viewModel.lyricsFlow.collectLatest(fragment::handleLyrics)
}
