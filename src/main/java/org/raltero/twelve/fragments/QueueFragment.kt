/*
 * Shows the play queue as rows built in code. onViewCreated launches the queue state collector on
 * the view's lifecycle scope, and handleQueue rebuilds the whole list from the QueueState it is
 * given. A null queue or null items leaves the list empty.
 */
package org.raltero.twelve.fragments

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.media.NowPlayingViewModel
import app.media.QueueState
import app.ui.collectors.collectQueueFragmentState
import kotlinx.coroutines.launch
import org.raltero.twelve.R

// The play queue: one row per item, the current one in bold; a tap plays that item.
class QueueFragment : h0.z_2() {
    val viewModel by screenViewModel<NowPlayingViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_queue, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch { collectQueueFragmentState() }
    }

    fun handleQueue(queue: QueueState?) {
        val list = requireView().requireViewById<LinearLayout>(R.id.queueLinearLayout)
        // Every call starts from an empty list, so rows never pile up.
        list.removeAllViews()
        queue?.items?.forEachIndexed { index, item ->
            list.addView(TextView(list.context).apply {
                // Title and artist are joined with " · " and a missing one is dropped, so a title
                // alone shows just the title and neither gives empty text.
                text = listOfNotNull(item.mediaMetadata.title, item.mediaMetadata.artist).joinToString(" · ")
                setPadding(32, 24, 32, 24)
                // Only the row whose index equals currentIndex is bold.
                if (index == queue.currentIndex) setTypeface(typeface, Typeface.BOLD)
                // A tap jumps to the start (0 ms) of that item. Without a controller nothing
                // happens.
                setOnClickListener { viewModel.controller?.seekTo(index, 0L) }
            })
        }
    }
}
