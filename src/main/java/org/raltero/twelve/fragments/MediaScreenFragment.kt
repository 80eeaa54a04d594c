package org.raltero.twelve.fragments

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.SuccessResult
import app.ui.items.MediaItemAdapter
import kotlinx.coroutines.launch
import org.raltero.twelve.R

/** The album, artist, genre and playlist screens: a toolbar titled with the item, then its lists. */
abstract class MediaScreenFragment : h0.z_2() {
    lateinit var toolbar: Toolbar
        private set
    private lateinit var progressBar: View
    private lateinit var noElementsView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_media_screen, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        toolbar = view.requireViewById(R.id.toolbar)
        progressBar = view.requireViewById(R.id.progressBar)
        noElementsView = view.requireViewById(R.id.noElementsTextView)
    }

    // The item's uri from the arguments (EdgeShape.albumArgs, artistArgs, genreArgs, playlistArgs).
    protected fun uriArgument(key: String): Uri = Q().getParcelable(key, Uri::class.java)!!

    protected fun list(id: Int, adapter: RecyclerView.Adapter<*>) = requireView().requireViewById<RecyclerView>(id).let {
        it.layoutManager = LinearLayoutManager(it.context)
        it.adapter = adapter
    }

    protected fun whileStarted(block: suspend () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch { viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { block() } }
    }

    /** The data of a loaded result; null while loading (spinner) or when it failed (nothing to show). */
    protected fun loaded(result: Any?): Any? {
        val data = (result as? SuccessResult<*>)?.data
        progressBar.isVisible = result == null
        noElementsView.isVisible = result != null && data == null
        if (result != null && data == null) Log.e("MediaScreenFragment", "Failed to load: $result")
        return data
    }

    // The second list with its title, shown when it has items.
    protected fun showSecondary(title: Int, adapter: MediaItemAdapter, items: List<Any>) {
        requireView().requireViewById<TextView>(R.id.secondaryTitle).apply {
            setText(title)
            isVisible = items.isNotEmpty()
        }
        adapter.submitList(items)
    }
}
