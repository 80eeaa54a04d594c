// Stand-in for androidx.navigation.fragment NavHostFragment, FragmentNavigator (also named E1.f_2) and DialogFragmentNavigator.
package androidx.navigation.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.Navigator
import app.callbacks.ProducerLambda

open class NavHostFragment : Fragment() {
    var graphId = 0
    val navHostController: NavController by lazy { ProducerLambda(1, this).invoke() as NavController }
    val navController: NavController get() = navHostController

    override fun onCreate(savedInstanceState: Bundle?) {
        navHostController
    }

    /**
     * A plain FrameLayout here, while the real host creates a FragmentContainerView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).also { it.id = if (id == 0 || id == -1) 2131362283 else id }
}

private fun FragmentManager.show(entry: C1.j_2, containerId: Int, replace: Boolean) {
    // An entry shown again (back) keeps its fragment, as a replaced fragment stays on the back stack.
    val fragment = entry.fragment as? Fragment
        ?: (Class.forName(entry.destination.className!!).getDeclaredConstructor().newInstance() as Fragment).also { it.arguments = entry.arguments }
    if (replace) findFragmentById(containerId)?.let { detach(it) }
    entry.fragment = fragment
    add(containerId, fragment, entry.destination.id.toString())
}

open class FragmentNavigator(val context: Context, val fragmentManager: FragmentManager, val containerId: Int) : E1.f_2("fragment") {
    override fun navigate(entry: C1.j_2) = fragmentManager.show(entry, containerId, true)
    override fun pop(entry: C1.j_2) { (entry.fragment as? Fragment)?.let { fragmentManager.remove(it) } }
}

// A dialog destination's view is shown in a dialog, as a DialogFragment's; cancelling it goes back.
open class DialogFragmentNavigator(val context: Context, val fragmentManager: FragmentManager) : Navigator("dialog") {
    private val dialogs = HashMap<C1.j_2, Dialog>()

    override fun navigate(entry: C1.j_2) {
        fragmentManager.show(entry, 0, false)
        val fragment = entry.fragment as h0.z_2
        fragment.view?.let { view ->
            dialogs[entry] = Dialog(view.context).apply {
                setContentView(view)
                setOnCancelListener { (a.a_2.t(fragment) as NavController).popBackStack() }
                show()
            }
        }
    }

    override fun pop(entry: C1.j_2) {
        dialogs.remove(entry)?.dismiss()
        (entry.fragment as? Fragment)?.let { fragmentManager.remove(it) }
    }
}
