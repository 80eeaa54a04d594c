package app.media

import android.app.Application
import android.widget.Toast
import app.data.ApiError
import app.data.ErrorResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.raltero.twelve.R
import org.raltero.twelve.TwelveApplication

open class MediaViewModel(application: Application) : PlaybackClient(application) {
    val repository get() = getApplication<TwelveApplication>().mediaRepository

    // A library edit, run off the main thread; a toast says so when the current source has no such edit (NOT_IMPLEMENTED).
    suspend fun edit(block: suspend () -> Any?): Any? = withContext(Dispatchers.IO) { block() }.also {
        if ((it as? ErrorResult<*>)?.error == ApiError.NOT_IMPLEMENTED)
            Toast.makeText(getApplication(), R.string.provider_error_not_implemented, Toast.LENGTH_SHORT).show()
    }
}
