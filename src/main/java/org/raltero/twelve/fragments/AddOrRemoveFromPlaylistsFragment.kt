/*
 * Passes the song's uri to MediaItemSheetViewModel and, while the view exists, rebuilds a column
 * of checkboxes from each value of its detailsFlow. Each emission replaces the whole column, and
 * each checkbox change asks the view model to add the song to that entry or remove it.
 */
package org.raltero.twelve.fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import app.data.ArtistInfo
import app.data.ErrorResult
import app.data.SuccessResult
import app.viewmodels.MediaItemSheetViewModel
import kotlinx.coroutines.launch

/** A dialog destination: the favourites entry and every playlist, each checked when it holds the song; a tap adds or removes it. */
class AddOrRemoveFromPlaylistsFragment : h0.z_2() {
    val viewModel by screenViewModel<MediaItemSheetViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The audio_uri argument is required; without it the !! throws.
        val audioUri = Q().getParcelable("audio_uri", Uri::class.java)!!
        viewModel.uri.value = audioUri
        // Collection is tied to the view's lifecycle, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.detailsFlow.collect { show(view as LinearLayout, audioUri, it) } }
    }

    @Suppress("UNCHECKED_CAST")
    private fun show(list: LinearLayout, audioUri: Uri, details: Any?) {
        list.removeAllViews()
        // Anything but a successful list of pairs leaves the column empty.
        val entries = (details as? SuccessResult<*>)?.data as? List<Pair<ArtistInfo, Boolean>> ?: return
        for ((entry, contained) in entries) {
            list.addView(CheckBox(list.context).apply {
                text = entry.name
                // The checked state is set before the listener is added, so drawing a box never
                // triggers an edit.
                isChecked = contained
                setOnCheckedChangeListener { _, checked ->
                    viewLifecycleOwner.lifecycleScope.launch {
                        // An unsaved edit leaves the boxes as the source has them.
                        if (viewModel.setInPlaylist(entry.uri, audioUri, checked) is ErrorResult<*>) show(list, audioUri, viewModel.detailsFlow.value)
                    }
                }
            })
        }
    }
}
