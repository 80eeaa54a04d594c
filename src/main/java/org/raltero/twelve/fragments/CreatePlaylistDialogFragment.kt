/*
 * Builds an alert dialog with a name field. Confirming creates the playlist through
 * CreatePlaylistViewModel and then pops the back stack. A creating flag is shared by the confirm
 * callback, the dismiss listener and onDestroy. The dismiss listener pops the back stack only when
 * the dialog goes away while no save has started and the fragment is not being destroyed.
 */
package org.raltero.twelve.fragments

import android.app.AlertDialog
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.callbacks.ProducerLambda
import app.flow.KeyboardRetryRunnable
import app.flow.TaskDispatcher
import app.ui.collectors.DialogClickListener
import app.ui.dialogs.MaterialDialogBuilder
import app.viewmodels.CreatePlaylistViewModel
import kotlinx.coroutines.launch
import org.raltero.twelve.R

/** A dialog destination: the name of a new playlist. Save creates it, then the dialog leaves the back stack. */
class CreatePlaylistDialogFragment : h0.z_2() {
    // viewModels(): the owner is this fragment (ProducerLambda 8 through 9), its factory comes through TaskDispatcher kind 10.
    private val owner = lazy { ProducerLambda(9, ProducerLambda(8, this)).invoke() as ViewModelStoreOwner }
    val viewModel: CreatePlaylistViewModel by lazy {
        ViewModelProvider(owner.value.viewModelStore, TaskDispatcher(this, 10, owner).invoke() as ViewModelProvider.Factory)
            .get(CreatePlaylistViewModel::class.java)
    }
    private var dialog: AlertDialog? = null
    /**
     * False until a save starts or the fragment is destroyed; while it is false, dismissing the
     * dialog closes the destination.
     */
    private var creating = false

    override fun onCreate(savedInstanceState: Bundle?) {
        val builder = MaterialDialogBuilder(requireContext())
        // Raised before the coroutine starts, so a dismissal from here on does not pop the back
        // stack ahead of the creation.
        builder.callback = { name ->
            creating = true
            lifecycleScope.launch {
                viewModel.createPlaylist(name as String)
                close()
            }
        }
        builder.g(R.string.playlist_name_confirm, DialogClickListener(3, builder)).f(null)
        builder.a.d = builder.a.a.getText(R.string.create_playlist)
        dialog = builder.e().apply { setOnDismissListener { if (!creating) close() } }
        // The name field takes the focus and the keyboard.
        builder.editText!!.let {
            it.requestFocus()
            // Posted to the field's UI queue with the current time, so it runs after the focus
            // request above.
            it.post(KeyboardRetryRunnable(requireContext().getSystemService(InputMethodManager::class.java), it, System.currentTimeMillis(), 1))
        }
    }

    override fun onDestroy() {
        // Raised first so the dismiss below does not call close() while the fragment is being
        // destroyed.
        creating = true
        dialog?.dismiss()
    }

    private fun close() {
        (a.a_2.t(this) as NavController).popBackStack()
    }
}
