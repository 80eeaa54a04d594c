package org.raltero.twelve

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.raltero.twelve.services.PlaybackService

/** The start: the host (media store, granted audio permission) starts MainActivity, and the screen is printed. */
@RunWith(RobolectricTestRunner::class)
class Launcher {
    @Test
    fun start() {
        val activity = startMainActivity()
        print(activity.window.decorView, 0)
    }

    // Children in screen order: top to bottom, then left to right; views of no size are not on screen.
    private fun print(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE || view.width == 0 || view.height == 0) return
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + view.javaClass.simpleName + text)
        if (view is ViewGroup) {
            (0 until view.childCount).map { view.getChildAt(it) }
                .sortedWith(compareBy({ it.location()[1] }, { it.location()[0] }))
                .forEach { print(it, depth + 1) }
        }
    }

    private fun View.location() = IntArray(2).also { getLocationOnScreen(it) }

    companion object {
        /** The host's part: the media store, the audio permission and the services the app starts; MainActivity is built and the main looper idled. */
        fun startMainActivity(grant: Boolean = true): MainActivity {
            Robolectric.setupContentProvider(mediastore.MediaStoreProvider::class.java, "media")
            if (grant) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
            }
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            // Robolectric starts no service by itself: the host creates the playback service the app asked for.
            val asked = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
            if (asked?.component?.className == PlaybackService::class.java.name) {
                Robolectric.buildService(PlaybackService::class.java, asked).create().startCommand(0, 1)
                shadowOf(Looper.getMainLooper()).idle()
            }
            return activity
        }
    }
}
