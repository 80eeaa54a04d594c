/*
 * Opens ViewActivity with ACTION_VIEW intents under Robolectric and checks both its screen and the
 * PlaybackService player. setUp registers the media provider, pauses Choreographer frames and
 * creates the service before any activity exists, and keeps the service in a field so tests can
 * inspect its player. open() builds the activity, then idles the main looper every 10 ms until a
 * condition holds or 10 seconds pass. Media-store ids must play. Other authorities and malformed
 * ids must show the error text, and the activity must stay up.
 */
package org.raltero.twelve

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.raltero.twelve.services.PlaybackService
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class ViewActivityTest {
    private lateinit var service: PlaybackService

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(mediastore.MediaStoreProvider::class.java, "media")
        // Frames only as the clock is advanced: the progress animation runs for as long as the song plays.
        ShadowChoreographer.setPaused(true)
        service = Robolectric.buildService(PlaybackService::class.java).create().get()
    }

    private fun open(uri: String, done: (ViewActivity) -> Boolean): ViewActivity {
        val activity = Robolectric.buildActivity(ViewActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(uri))).setup().get()
        // A wall-clock deadline is used because the awaited work runs on other threads, which
        // idling the looper does not advance.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done(activity) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // One more idle after the loop runs work posted by the last step, also when the deadline
        // ended the wait.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun mediaStoreSongIsShownAndPlayed() {
        // Waiting on isPlaying means the URI was resolved and its item handed to the player.
        val activity = open("content://media/external/audio/media/2") { service.player.isPlaying }
        assertEquals("Salt Air", activity.requireViewById<TextView>(R.id.nowPlayingTitle).text.toString())
        assertEquals("Harbor Lights", activity.requireViewById<TextView>(R.id.nowPlayingArtist).text.toString())
        assertEquals("Salt Air", service.player.mediaMetadata.title.toString())
        assertTrue(service.player.isPlaying)

        // Advancing the paused clock by 2500 ms drives the frames; the position shows 00:02, so
        // the partial second is dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        assertEquals("00:02", activity.positionTextViewDelegate.value.text.toString())
        // The slider's maximum is the track length in milliseconds: 198000 for 3:18.
        assertEquals(198000f, activity.progressSlider().valueTo)

        // The click stops playback at once, with no looper idling before the check.
        activity.requireViewById<android.view.View>(R.id.playPause).performClick()
        assertFalse(service.player.isPlaying)
    }

    @Test
    fun uriOutsideTheMediaStoreShowsTheErrorAndPlaysNothing() {
        // An authority other than "media" is not looked up; the title view shows the error string
        // instead of a song name.
        val activity = open("content://downloads/public/9") { it.requireViewById<TextView>(R.id.nowPlayingTitle).text.isNotEmpty() }
        assertEquals(activity.getString(R.string.view_activity_error), activity.requireViewById<TextView>(R.id.nowPlayingTitle).text.toString())
        // Nothing was queued on the player.
        assertEquals(0, service.player.mediaItemCount)
    }

    @Test
    fun malformedMediaIdShowsTheErrorAndTheAppStaysUp() {
        // A non-numeric id and an empty id segment; each must show the error instead of bringing
        // the activity down.
        for (uri in listOf("content://media/external/audio/media/x1", "content://media/external/audio/media/")) {
            val activity = open(uri) { it.requireViewById<TextView>(R.id.nowPlayingTitle).text.isNotEmpty() }
            assertEquals(activity.getString(R.string.view_activity_error), activity.requireViewById<TextView>(R.id.nowPlayingTitle).text.toString())
        }
    }
}
