package app.media

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import app.ui.collectors.ServiceProvider
import kotlinx.coroutines.flow.MutableStateFlow

// Base of the view models that talk to the playback service through a media controller.
open class PlaybackClient(application: Application) : AndroidViewModel(application) {
    // The controller, null until the service's session is there.
    val mediaController = MutableStateFlow<z1.w_2?>(null)
    private var cleared = false

    init {
        z1.w_2.Builder(application, ServiceProvider(10, this)() as z1.y1).buildAsync().thenAccept { controller ->
            // Handed over on the main thread once this view model is fully built.
            Handler(Looper.getMainLooper()).post {
                if (cleared) ServiceProvider(9, controller)() else onConnected(controller)
            }
        }
    }

    protected open fun onConnected(controller: z1.w_2) {
        mediaController.value = controller
    }

    override fun onCleared() {
        cleared = true
        mediaController.value?.let { ServiceProvider(9, it)() }
    }
}
