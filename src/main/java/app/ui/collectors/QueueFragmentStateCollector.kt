/*
 * Gives a QueueFragmentAction for this fragment to the view lifecycle owner's j call.
 */
package app.ui.collectors

import androidx.lifecycle.j
import org.raltero.twelve.fragments.QueueFragment

suspend fun QueueFragment.collectQueueFragmentState() =
    viewLifecycleOwner.j(QueueFragmentAction(this, null))
