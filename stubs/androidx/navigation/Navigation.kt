// Stand-in for androidx.navigation runtime (NavController also named C1.H_2, NavGraph, NavDestination, Navigator, NavigatorProvider, NavInflater, NavControllerViewModel, NavBackStackEntryState).
package androidx.navigation

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.callbacks.ProducerLambda
import org.xmlpull.v1.XmlPullParser

class NavDestination(val id: Int, val navigatorName: String, val className: String?) {
    val actions = HashMap<Int, Int>()
    override fun toString() = "Destination(0x${Integer.toHexString(id)}) class=$className"
}

class NavGraph(val id: Int, val startDestination: Int) {
    val nodes = HashMap<Int, NavDestination>()
    val actions = HashMap<Int, Int>()
}

abstract class Navigator(val name: String) {
    abstract fun navigate(entry: C1.j_2)
    open fun pop(entry: C1.j_2) {}
}

class NavigatorProvider {
    private val navigators = HashMap<String, Navigator>()
    fun addNavigator(navigator: Navigator) { navigators[navigator.name] = navigator }
    fun getNavigator(name: String): Navigator = navigators[name] ?: throw IllegalStateException("Could not find Navigator with name \"$name\".")
}

/** Reads a navigation resource: <navigation app:startDestination>, its <fragment>/<dialog> destinations and their <action app:destination>. */
class NavInflater(private val context: Context, private val navigatorProvider: NavigatorProvider) {
    fun inflate(graphResId: Int): NavGraph {
        val parser = context.resources.getXml(graphResId)
        var graph: NavGraph? = null
        var dest: NavDestination? = null
        try {
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType != XmlPullParser.START_TAG) continue
                val id = parser.getAttributeResourceValue(ANDROID, "id", 0)
                // Only these three cases are handled, unlike the real inflater. A nested
                // <navigation> replaces the outer graph, and any other tag (<argument>,
                // <deepLink>, <include>) becomes a destination.
                when (parser.name) {
                    "navigation" -> graph = NavGraph(id, parser.getAttributeResourceValue(APP, "startDestination", 0))
                    "action" -> (dest?.actions ?: graph!!.actions)[id] = parser.getAttributeResourceValue(APP, "destination", 0)
                    else -> dest = NavDestination(id, parser.name, parser.getAttributeValue(ANDROID, "name")).also { graph!!.nodes[id] = it }
                }
            }
        } finally {
            parser.close()
        }
        return graph ?: throw IllegalArgumentException("No <navigation> in resource $graphResId")
    }

    private companion object {
        const val ANDROID = "http://schemas.android.com/apk/res/android"
        const val APP = "http://schemas.android.com/apk/res-auto"
    }
}

class NavBackStackEntryState(val id: String) : Parcelable {
    override fun describeContents() = 0
    /**
     * Only the id is written here, while the real state also writes the destination id, arguments
     * and saved state.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(id)
}

class NavControllerViewModel : ViewModel() {
    companion object {
        @JvmStatic
        fun getInstance(viewModelStore: ViewModelStore): NavControllerViewModel =
            ViewModelProvider(viewModelStore, ViewModelProvider.defaultFactory(null)).get(NavControllerViewModel::class.java)
    }
}

open class NavController(val context: Context) : C1.H_2() {
    var lifecycleOwner: LifecycleOwner? = null
    val lifecycleObserver = LifecycleObserver { _, _ -> }
    var viewModel: NavControllerViewModel? = null
    val backQueue = ArrayDeque<C1.j_2>()
    val navigatorProvider = NavigatorProvider()
    var navigatorStateToRestore: Bundle? = null
    var backStackToRestore: Array<Parcelable>? = null
    val backStackStates = LinkedHashMap<String, ArrayDeque<NavBackStackEntryState>>()
    val backStackMap = LinkedHashMap<Int, String?>()
    var deepLinkHandled = false
    val navInflater: NavInflater by lazy { ProducerLambda(0, this).invoke() as NavInflater }
    var graph: NavGraph? = null
        private set

    fun setGraph(graph: NavGraph, startDestinationArgs: Bundle?) {
        for (entry in backQueue.reversed()) navigatorProvider.getNavigator(entry.destination.navigatorName).pop(entry)
        backQueue.clear()
        this.graph = graph
        navigate(graph.startDestination, startDestinationArgs)
    }

    /** resId is an action of the current destination or of the graph, or a destination id. */
    fun navigate(resId: Int, args: Bundle?) {
        val graph = graph ?: throw IllegalStateException("You must call setGraph() before calling navigate()")
        val destId = backQueue.lastOrNull()?.destination?.actions?.get(resId) ?: graph.actions[resId] ?: resId
        val destination = graph.nodes[destId]
            ?: throw IllegalArgumentException("Navigation action/destination ${context.resources.getResourceName(resId)} cannot be found from the current destination ${backQueue.lastOrNull()?.destination}")
        val entry = C1.j_2(destination, args)
        navigatorProvider.getNavigator(destination.navigatorName).navigate(entry)
        backQueue.addLast(entry)
    }

    fun popBackStack(): Boolean {
        val entry = backQueue.removeLastOrNull() ?: return false
        navigatorProvider.getNavigator(entry.destination.navigatorName).pop(entry)
        val top = backQueue.lastOrNull()
        if (top != null && entry.destination.navigatorName == "fragment") navigatorProvider.getNavigator(top.destination.navigatorName).navigate(top)
        return true
    }

    /** Nothing of the back stack is kept across a re-creation of the host. */
    fun saveState(): Bundle? = null
}
