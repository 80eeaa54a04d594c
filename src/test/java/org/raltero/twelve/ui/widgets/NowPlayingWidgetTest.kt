/*
 * A Robolectric test starts PlaybackService and creates a now-playing widget through the shadow
 * AppWidgetManager. It plays one item with a title and an artist and checks that the widget's view
 * shows both. Clicking the widget's play/pause view only starts a service intent carrying
 * ACTION_TOGGLE_PLAY_PAUSE, so the test delivers that intent to the service itself and checks that
 * playback then stops.
 */
package org.raltero.twelve.ui.widgets

import android.appwidget.AppWidgetManager
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.media3.common.MediaMetadata
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.raltero.twelve.R
import org.raltero.twelve.services.PlaybackService
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NowPlayingWidgetTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun widgetFollowsThePlayerAndItsButtonTogglesPlayback() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(PlaybackService::class.java).create().get()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // Binds a new widget of this provider with the now_playing_widget layout and returns its
        // id.
        val id = widgets.createWidget(NowPlayingAppWidgetProvider::class.java, R.layout.now_playing_widget)
        idle()

        val metadata = MediaMetadata.Builder().setTitle("Morning Tide").setArtist("Harbor Lights").setDurationMs(215000L).build()
        // A single item with media id "1", metadata and no uri.
        service.player.setMediaItems(listOf(n0.G_2.Builder().setMediaId("1").setMediaMetadata(metadata).build()))
        service.player.prepare()
        service.player.play()
        idle()

        // The view built from the widget's latest content, so it reflects the updates that idle()
        // let run.
        val view = widgets.getViewFor(id)
        assertEquals("Morning Tide", view.requireViewById<TextView>(R.id.nowPlayingTitle).text.toString())
        assertEquals("Harbor Lights", view.requireViewById<TextView>(R.id.nowPlayingArtist).text.toString())

        view.requireViewById<ImageView>(R.id.playPause).performClick()
        val intent = shadowOf(app).nextStartedService
        assertEquals(PlaybackService.ACTION_TOGGLE_PLAY_PAUSE, intent.action)
        // The click has only queued the intent, so the player is still playing.
        assertTrue(service.player.isPlaying)
        // Delivers the captured intent with flags 0 and start id 1.
        service.onStartCommand(intent, 0, 1)
        idle()
        assertFalse(service.player.isPlaying)
    }
}
