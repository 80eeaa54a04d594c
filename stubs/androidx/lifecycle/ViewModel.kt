// Stand-in for androidx.lifecycle ViewModel, AndroidViewModel and viewModelScope.
package androidx.lifecycle

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

open class ViewModel {
    internal var scope: CoroutineScope? = null
    @Volatile private var cleared = false

    protected open fun onCleared() {}

    /**
     * Public here; androidx keeps clear internal, so only its ViewModelStore can call it.
     */
    fun clear() {
        cleared = true
        synchronized(this) { scope?.cancel() }
        onCleared()
    }

    internal val isCleared get() = cleared
}

val ViewModel.viewModelScope: CoroutineScope
    get() = synchronized(this) {
        scope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also {
            scope = it
            if (isCleared) it.cancel()
        }
    }

open class AndroidViewModel(private val application: Application) : ViewModel() {
    @Suppress("UNCHECKED_CAST")
    fun <T : Application> getApplication(): T = application as T
}
