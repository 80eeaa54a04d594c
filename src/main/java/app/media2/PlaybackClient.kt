package app.media2

import android.app.Application
import androidx.lifecycle.AndroidViewModel

// Base of the view models that talk to the playback service through a media controller.
open class PlaybackClient(application: Application) : AndroidViewModel(application)
