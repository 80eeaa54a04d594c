// Stand-in for androidx.lifecycle Lifecycle/LifecycleRegistry, LifecycleOwner, LifecycleObserver, lifecycleScope and repeatOnLifecycle (renamed j, m_2).
package androidx.lifecycle

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.withContext

open class Lifecycle {
    enum class State {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;
        fun isAtLeast(state: State): Boolean = this >= state
    }

    private val observers = CopyOnWriteArrayList<LifecycleObserver>()
    val currentStateFlow = MutableStateFlow(State.INITIALIZED)
    private var scope: CoroutineScope? = null

    /**
     * No main-thread check, which LifecycleRegistry enforces.
     */
    open var currentState: State
        get() = currentStateFlow.value
        set(value) {
            if (currentStateFlow.value == State.DESTROYED || currentStateFlow.value == value) return
            currentStateFlow.value = value
            if (value == State.DESTROYED) synchronized(this) { scope?.cancel() }
            // Observers hear only the final state; LifecycleRegistry sends each step, so CREATED
            // to RESUMED gives ON_START, then ON_RESUME.
            for (o in observers) o.onStateChanged(this, value)
        }

    open fun addObserver(observer: LifecycleObserver) {
        observers.add(observer)
        // Sent in one call, even when DESTROYED; LifecycleRegistry steps a new observer up event
        // by event and sends nothing once destroyed.
        if (currentState != State.INITIALIZED) observer.onStateChanged(this, currentState)
    }

    open fun removeObserver(observer: LifecycleObserver) {
        observers.remove(observer)
    }

    val coroutineScope: CoroutineScope
        get() = synchronized(this) {
            scope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also {
                scope = it
                if (currentState == State.DESTROYED) it.cancel()
            }
        }
}

fun interface LifecycleObserver {
    fun onStateChanged(lifecycle: Lifecycle, state: Lifecycle.State)
}

interface LifecycleOwner {
    val lifecycle: Lifecycle
}

typealias m_2 = Lifecycle.State

val LifecycleOwner.lifecycleScope: CoroutineScope
    get() = lifecycle.coroutineScope

suspend fun LifecycleOwner.repeatOnLifecycle(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) {
    require(state != Lifecycle.State.INITIALIZED) { "repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state." }
    val lifecycle = lifecycle
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
    coroutineScope {
        withContext(Dispatchers.Main.immediate) {
            lifecycle.currentStateFlow.takeWhile { it != Lifecycle.State.DESTROYED }
                .map { it.isAtLeast(state) }.distinctUntilChanged()
                .collectLatest { active -> if (active) coroutineScope { block() } }
        }
    }
}

suspend fun LifecycleOwner.j(block: suspend CoroutineScope.() -> Unit) = repeatOnLifecycle(Lifecycle.State.STARTED, block)

object U_2 {
    @JvmStatic
    fun f(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun g(owner: g0_2): Any {
        val store = owner.x()
        return store.get("androidx.lifecycle.internal.SavedStateHandlesVM")
            ?: ViewModel().also { store.put("androidx.lifecycle.internal.SavedStateHandlesVM", it) }
    }
}
