package app.media2

import android.app.Application
import org.raltero.twelve.TwelveApplication

open class MediaViewModel(application: Application) : PlaybackClient(application) {
    val repository get() = getApplication<TwelveApplication>().mediaRepository
}
