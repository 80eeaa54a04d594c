/*
 * Checks the now-playing screen's controls, stats and lyrics views, the skip-silence setting, and
 * the visualizer's audio session under Robolectric. open creates a PlaybackService, starts
 * MainActivity, loads and plays the given items, opens the now-playing screen from its bar, and
 * optionally taps one of its buttons. The service and activity it stores are then used by the
 * test, and top reads the fragment at the end of the navigation back queue. The lyrics test runs a
 * local Subsonic server and a local Jellyfin server, and stops both in finally. A Robolectric
 * shadow for Visualizer records each session id it is set up with.
 */
package org.raltero.twelve.fragments

import android.media.MediaFormat
import android.media.audiofx.Visualizer
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import androidx.media3.common.MediaMetadata
import app.models.ProviderIdentifier
import app.models.ProviderType
import com.google.android.material.slider.Slider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.raltero.twelve.Launcher
import org.raltero.twelve.MainActivity
import org.raltero.twelve.R
import org.raltero.twelve.SettingsActivity
import org.raltero.twelve.TwelveApplication
import org.raltero.twelve.datasources.MediaSources
import org.raltero.twelve.services.PlaybackService
import org.raltero.twelve.ui.views.ListItem
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowVisualizer
import org.robolectric.shadows.util.DataSource
import servers.JellyfinServer
import servers.SubsonicServer
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class NowPlayingScreenTest {
    private val app get() = RuntimeEnvironment.getApplication() as TwelveApplication
    /**
     * Set only by open. The skip-silence test builds its own service and never reads these fields.
     */
    private lateinit var service: PlaybackService
    private lateinit var activity: MainActivity

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T> await(expected: T, read: () -> T): T {
        // Returns as soon as a read matches. After 1000 rounds it reads one last time, so the
        // caller's assertion shows the final value.
        repeat(1000) { idle(); read().let { if (it == expected) return it }; Thread.sleep(10) }
        return read()
    }

    /**
     * The mime type is set only when a uri is given. Every item gets a 200,000 ms duration.
     */
    private fun song(id: String, title: String, uri: Uri? = null) = n0.G_2.Builder().setMediaId(id).setUri(uri).setMimeType(uri?.let { "audio/mpeg" })
        .setMediaMetadata(MediaMetadata.Builder().setTitle(title).setDurationMs(200_000L).build()).build()

    // The app with the service playing items, its now-playing screen open and one of its buttons tapped.
    private fun open(button: Int?, vararg items: n0.G_2): View {
        // The service is created before the activity starts, so that the activity's bar has a
        // playing player to show once the items are set.
        service = Robolectric.buildService(PlaybackService::class.java).create().get()
        activity = Launcher.startMainActivity()
        service.player.apply { setMediaItems(items.toList()); play() }
        idle()
        activity.requireViewById<View>(R.id.nowPlayingBar).performClick()
        idle()
        // With null, no button is tapped and the bare now-playing screen is returned.
        button?.let { top().requireView().requireViewById<View>(it).performClick() }
        idle()
        return top().requireView()
    }

    /**
     * The cast fails if the last entry's fragment is of another type.
     */
    private fun top() = activity.navHostFragment.navController.backQueue.last().fragment as h0.z_2

    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()

    @Test
    fun controlsSheetShowsOverTheScreenAndSetsTheSpeed() {
        val sheet = open(R.id.controlsButton, song("a", "Morning Tide"))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("Morning Tide", sheet.text(R.id.titleTextView))
        val slider = sheet.requireViewById<Slider>(R.id.playbackSpeedSlider).apply { value = 1.5f }
        // Setting the value alone is not relied on. The stop-tracking callback is fired by hand,
        // after which the player's speed must be 1.5 and the label must read "Speed 1.50x".
        shadowOf(slider as SeekBar).onSeekBarChangeListener.onStopTrackingTouch(slider)
        idle()
        assertEquals(1.5f, service.player.playbackParameters.speed, 0.01f)
        assertEquals("Speed 1.50x", sheet.text(R.id.playbackSpeedTextView))
    }

    @Test
    fun statsShowTheTracksFormatAndMimeTypeOrThatThereAreNone() {
        val uri = Uri.parse("content://media/external/audio/media/1")
        // Registers one audio track, 44100 Hz with 2 channels, for the first song's uri, so the
        // stats sheet has a format to show for that song.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(app, uri), MediaFormat.createAudioFormat("audio/mpeg", 44100, 2), ByteArray(1))
        val stats = open(R.id.statsButton, song(uri.toString(), "Morning Tide", uri), song("b", "Salt Air"))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        val format = "44100 Hz · 2 channels · PCM_16BIT"
        assertEquals(format, await(format) { stats.text(R.id.audioFormatTextView) })
        assertEquals("audio/mpeg", stats.text(R.id.mimeTypeTextView))
        val status = stats.requireViewById<ListItem>(R.id.statusListItem)
        // While stats exist, the status item's supporting text is hidden.
        assertEquals(View.GONE, status.supporting.visibility)

        // The next song was built without a uri, so it has no track to read, and the sheet must
        // switch to the "No stats available" state with its stats layout hidden.
        service.player.seekToNext()
        assertEquals("No stats available", await("No stats available") { status.supporting.text.toString() })
        assertEquals(View.GONE, stats.requireViewById<View>(R.id.statsLayout).visibility)
    }

    @Test
    fun lyricsShowLineByLineForSubsonicAndJellyfinSongsAndTheEmptyStateForNone() {
        val subsonic = SubsonicServer(0)
        val jellyfin = JellyfinServer(0)
        try {
            fun args(port: Int) = Bundle().apply {
                putString("url", "http://127.0.0.1:$port"); putString("username", "demo"); putString("password", "secret")
                putString("device_identifier", "device-1")
            }
            val jellyfinId = runBlocking(Dispatchers.IO) { app.database.getJellyfinProviderDao().addJellyfinProvider("J", "http://127.0.0.1:${jellyfin.port()}", "demo", "secret", "device-1") }
            // The navigation source is set before opening, so the Subsonic song ids resolve
            // against the local Subsonic server.
            app.mediaRepository.setNavigationSource(MediaSources.create(app, ProviderIdentifier(ProviderType.SUBSONIC, 1), args(subsonic.port())))
            val lyrics = open(R.id.lyricsButton, song("subsonic://audio/so1", "Blue Window"), song("subsonic://audio/so2", "Late Tram"))
            val list = lyrics.requireViewById<ViewGroup>(R.id.lyricsLinearLayout)
            fun lines() = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
            val blueWindow = listOf("Rain on the blue window", "The city hums below", "I wait for the light")
            assertEquals(blueWindow, await(blueWindow) { lines() })

            // The second Subsonic song yields no lyric lines, so the empty state must show and the
            // list must be cleared.
            service.player.seekToNext()
            assertTrue(await(true) { lyrics.requireViewById<View>(R.id.noElementsTextView).isShown })
            assertEquals(emptyList<String>(), lines())

            // A name-based UUID derived from "so3", the same on every run, used as the Jellyfin
            // item id.
            val so3 = UUID.nameUUIDFromBytes("so3".toByteArray())
            service.player.setMediaItems(listOf(song("jellyfin://item/$so3", "Harbour Song")))
            // The Jellyfin item is loaded first and the source is switched after it, and the
            // lyrics must still arrive.
            app.mediaRepository.setNavigationSource(MediaSources.create(app, ProviderIdentifier(ProviderType.JELLYFIN, jellyfinId), args(jellyfin.port())))
            val harbour = listOf("Ropes and gulls at dawn", "The harbour calls us home")
            assertEquals(harbour, await(harbour) { lines() })

            // A local media-store song yields no lyrics, so the empty state must show again.
            service.player.setMediaItems(listOf(song("content://media/external/audio/media/4", "Neon Rain")))
            assertTrue(await(true) { lyrics.requireViewById<View>(R.id.noElementsTextView).isShown })
            assertEquals(emptyList<String>(), lines())
        } finally {
            subsonic.stop()
            jellyfin.stop()
        }
    }

    @Test
    fun skipSilenceReachesThePlayerOnStartAndOnChange() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        idle()
        // The switch is found by its "skip_silence" tag and toggled before any service exists.
        val switch = settings.window.decorView.findViewWithTag<Switch>("skip_silence")
        switch.performClick()
        // The service is created only after the first toggle, so this checks that the stored
        // setting is applied on start. The second toggle then checks a change while the service
        // runs.
        val player = Robolectric.buildService(PlaybackService::class.java).create().get().player as u0.B_2
        idle()
        assertTrue(player.skipSilenceEnabled)
        switch.performClick()
        idle()
        assertFalse(player.skipSilenceEnabled)
    }

    @Test
    @Config(shadows = [SessionVisualizer::class])
    fun theVisualizerCapturesThePlayersAudioSession() {
        // The session list lives in the companion object and outlives a single test, so it is
        // emptied first.
        SessionVisualizer.sessions.clear()
        open(null, song("a", "Morning Tide"))
        // The service must expose a non-zero session, the same one the player uses, and exactly
        // one Visualizer must have been set up on it.
        assertNotEquals(0, service.audioSessionId)
        assertEquals(service.audioSessionId, (service.player as u0.B_2).audioSessionId)
        assertEquals(listOf(service.audioSessionId), SessionVisualizer.sessions)
    }

    // Records the audio session that each Visualizer is created on.
    @Implements(Visualizer::class)
    class SessionVisualizer : ShadowVisualizer() {
        @Implementation
        protected fun native_setup(self: Any?, audioSession: Int, id: IntArray?, attribution: Parcel?): Int {
            sessions += audioSession
            return 0
        }

        companion object {
            val sessions = ArrayList<Int>()
        }
    }
}
