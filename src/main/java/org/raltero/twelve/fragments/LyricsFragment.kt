/*
 * Shows the current item's lyrics. lyricsLifecycleCollector runs for the view's lifetime and
 * passes each result to handleLyrics, which rebuilds the rows and toggles the empty text.
 */
package org.raltero.twelve.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.callbacks.SwitchLambda
import app.data.SuccessResult
import app.ui.collectors.lyricsLifecycleCollector
import app.viewmodels.LyricsViewModel
import kotlinx.coroutines.launch
import model.TrackInfo
import org.raltero.twelve.R

// The playing item's lyrics, one line a row (SwitchLambda 8); "nothing to show" when it has none.
class LyricsFragment : h0.z_2() {
    val viewModel by screenViewModel<LyricsViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_lyrics, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch { lyricsLifecycleCollector(this@LyricsFragment) }
    }

    // null while loading; a failed or empty result shows the empty state.
    suspend fun handleLyrics(lyrics: Any?) {
        val lines = ((lyrics as? SuccessResult<*>)?.data as? TrackInfo)?.lines.orEmpty()
        val list = requireView().requireViewById<LinearLayout>(R.id.lyricsLinearLayout)
        // All rows are dropped on every call, so a new result never appends to the previous
        // lyrics.
        list.removeAllViews()
        // Only the text of each line pair is shown; its second part is ignored.
        for ((text, _) in lines) list.addView((SwitchLambda(8, this)(null) as TextView).apply { this.text = text })
        // For example, a failed result has no lines and shows the text, while null keeps the text
        // hidden.
        requireView().requireViewById<View>(R.id.noElementsTextView).isVisible = lyrics != null && lines.isEmpty()
    }
}
