package app.media2

import android.app.Application
import kotlinx.coroutines.flow.MutableSharedFlow

// The now-playing screen's view model: eventsFlow carries the player's events (Player.Events) as they arrive.
open class NowPlayingViewModel(application: Application) : MediaViewModel(application) {
    val eventsFlow = MutableSharedFlow<Any?>(extraBufferCapacity = 16)
}
