// Stand-in for androidx.activity.ComponentActivity: an Activity whose Lifecycle follows its callbacks.
package androidx.activity

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Not a ViewModelStoreOwner or SavedStateRegistryOwner and has no back dispatcher, unlike
 * androidx's ComponentActivity.
 */
open class ComponentActivity : Activity(), LifecycleOwner {
    override val lifecycle = Lifecycle()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.currentState = Lifecycle.State.CREATED
    }

    override fun onStart() {
        super.onStart()
        lifecycle.currentState = Lifecycle.State.STARTED
    }

    override fun onResume() {
        super.onResume()
        lifecycle.currentState = Lifecycle.State.RESUMED
    }

    override fun onPause() {
        lifecycle.currentState = Lifecycle.State.STARTED
        super.onPause()
    }

    override fun onStop() {
        lifecycle.currentState = Lifecycle.State.CREATED
        super.onStop()
    }

    override fun onDestroy() {
        lifecycle.currentState = Lifecycle.State.DESTROYED
        super.onDestroy()
    }
}
