/*
 * Robolectric tests that drive PlaybackService, directly or through a controller, and check what
 * the app shows and stores. The UI test creates the service before MainActivity and plays a
 * three-song queue. It then reads the labels of NowPlayingBar and NowPlayingFragment and checks
 * that button clicks reach service.player. Another test checks that the "extra_now_playing" intent
 * extra opens NowPlayingFragment. The last two read the database: play counts in LocalMediaStats,
 * and the resumption row from which a second service instance restores its queue and position;
 * idle() settles player work on the main looper, while read() polls for database writes off the
 * main thread.
 */
package org.raltero.twelve.services

import android.content.ComponentName
import android.net.Uri
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.raltero.twelve.Launcher
import org.raltero.twelve.MainActivity
import org.raltero.twelve.R
import org.raltero.twelve.TwelveApplication
import org.raltero.twelve.fragments.NowPlayingFragment
import org.raltero.twelve.ui.views.NowPlayingBar
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlaybackTest {
    /**
     * Casts the running application, so a test application of another class fails here with
     * ClassCastException.
     */
    private val app get() = RuntimeEnvironment.getApplication() as TwelveApplication

    /**
     * Runs only the main-looper tasks already due; the looper clock does not move.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // A playable item, as the app's own (a bare id would go through the session callback first).
    private fun song(id: Int, title: String) = "content://media/external/audio/media/$id".let { n0.G_2.Builder().setMediaId(it).setUri(Uri.parse(it)) }
        .setMediaMetadata(MediaMetadata.Builder().setTitle(title).setArtist("Harbor Lights").setAlbumTitle("Coastline")
            .setDurationMs(200_000L).build()).build()

    private val queue = listOf(song(1, "Morning Tide"), song(2, "Salt Air"), song(3, "Lighthouse"))

    /**
     * Blocks on get() until the asynchronous build has connected to PlaybackService, which is
     * named by its component.
     */
    private fun controller() = z1.w_2.Builder(app, z1.y1(app, ComponentName(app, PlaybackService::class.java))).buildAsync().get()

    // Off the main thread, as Room wants, once the service's background writes are done.
    private fun <T> read(block: () -> T, until: (T) -> Boolean): T {
        // Each of up to 250 rounds drains the main looper, runs block on Dispatchers.IO and
        // returns at once if until holds; otherwise it sleeps 40 ms, so polling stops after about
        // 10 s. The final read is returned even when until is still false, and the caller's assert
        // then reports the mismatch.
        repeat(250) { idle(); runBlocking(Dispatchers.IO) { block() }.let { if (until(it)) return it }; Thread.sleep(40) }
        return runBlocking(Dispatchers.IO) { block() }
    }

    /**
     * Maps each audio_uri to its play_count, and an empty table gives an empty map; the default
     * until accepts the first read, so a call without an argument waits for nothing.
     */
    private fun playCounts(until: (Map<String, Long>) -> Boolean = { true }) = read({
        app.database.query("SELECT audio_uri, play_count FROM LocalMediaStats").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) to c.getLong(1) else null }.toMap()
        }
    }, until)

    @Test
    fun aQueueShowsInTheBarAndTheNowPlayingScreenWhoseControlsReachThePlayer() {
        // The host's part: the service the app asks for is created (here first, so the app's
        // controllers connect to it).
        val service = Robolectric.buildService(PlaybackService::class.java).create().get()
        val activity = Launcher.startMainActivity()
        val bar = activity.requireViewById<NowPlayingBar>(R.id.nowPlayingBar)
        // Nothing is queued yet, so the bar must be hidden.
        assertTrue(!bar.isShown)

        controller().apply { setMediaItems(queue); play() }
        idle()
        assertTrue(bar.isShown)
        // texts() collects TextViews in layout order, and a Button is a TextView, so the
        // play/pause label comes after title and artist; it reads "Pause" because the player is
        // playing.
        assertEquals(listOf("Morning Tide", "Harbor Lights", "Pause"), texts(bar))

        bar.performClick()
        idle()
        // The click navigates, and the fragment of the last back-stack entry is the screen on top.
        val fragment = activity.navHostFragment.navController.backQueue.last().fragment as NowPlayingFragment
        val view = fragment.requireView()
        fun text(id: Int) = view.requireViewById<TextView>(id).text.toString()
        assertEquals(listOf("Morning Tide", "Harbor Lights", "Coastline", "Pause"),
            listOf(text(R.id.titleTextView), text(R.id.artistTextView), text(R.id.albumTextView), text(R.id.playPauseButton)))

        view.requireViewById<Button>(R.id.nextTrackButton).performClick()
        view.requireViewById<Button>(R.id.repeatButton).performClick()
        view.requireViewById<Button>(R.id.shuffleButton).performClick()
        view.requireViewById<Button>(R.id.playPauseButton).performClick()
        // All four clicks run before a single idle(): next moves from index 0 to 1, repeat goes to
        // all, shuffle turns on and play/pause pauses.
        idle()
        assertEquals(1, service.player.currentMediaItemIndex)
        assertEquals(Player.REPEAT_MODE_ALL, service.player.repeatMode)
        assertTrue(service.player.shuffleModeEnabled)
        assertTrue(!service.player.isPlaying)
        assertEquals(listOf("Salt Air", "Repeat all", "Shuffle on", "Play"),
            listOf(text(R.id.titleTextView), text(R.id.repeatButton), text(R.id.shuffleButton), text(R.id.playPauseButton)))

        // The slider and mm:ss follow the position.
        service.player.seekTo(125_000L)
        // Advances the main-looper clock by 500 ms so that timed position updates run; idle()
        // alone would run only tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        // 125 000 ms is 125 s, that is 2 min 5 s, giving "02:05"; the 200 000 ms duration is 200
        // s, giving "03:20".
        assertEquals("02:05", text(R.id.currentTimestampTextView))
        assertEquals("03:20", text(R.id.durationTimestampTextView))
    }

    @Test
    fun theWidgetsExtraOpensTheNowPlayingScreen() {
        // MediaStore queries under the "media" authority go to this provider, and audio read
        // permission is granted before the activity starts.
        Robolectric.setupContentProvider(mediastore.MediaStoreProvider::class.java, "media")
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_AUDIO)
        val intent = android.content.Intent(app, MainActivity::class.java).putExtra("extra_now_playing", true)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        assertTrue(activity.navHostFragment.navController.backQueue.last().fragment is NowPlayingFragment)
    }

    /**
     * Walks the view tree depth-first, each parent before its children, so texts come out in
     * layout order.
     */
    private fun texts(bar: NowPlayingBar): List<String> {
        val out = ArrayList<String>()
        fun walk(v: android.view.View) {
            if (v is TextView) out += v.text.toString()
            if (v is android.view.ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(bar)
        return out
    }

    @Test
    fun aPlayIsCountedOnceWhenTheNewItemPlays() {
        val service = Robolectric.buildService(PlaybackService::class.java).create().get()
        // Drains the tasks posted while the service was created, before its player is used
        // directly.
        idle()
        service.player.setMediaItems(queue)
        idle()
        // The queue is set and skipped to index 1 without play(); the next assert shows that this
        // records no play.
        service.player.seekToNext()
        idle()
        // Queued or skipped while paused: no play.
        assertEquals(emptyMap<String, Long>(), playCounts())

        service.player.play()
        service.player.pause()
        service.player.play()
        // play, pause, play on index 1 must still count once, and seekToNext while playing moves
        // to index 2, which counts as well.
        service.player.seekToNext()
        idle()
        // Waits until both rows exist, since the writes happen in the background; the map's keys
        // are the items' media ids.
        val counts = playCounts { it.size == 2 }
        assertEquals(mapOf(queue[1].mediaId to 1L, queue[2].mediaId to 1L), counts)
    }

    @Test
    fun theSavedQueueComesBackInANewService() {
        Launcher.startMainActivity()
        val first = Robolectric.buildService(PlaybackService::class.java).create()
        idle()
        // Leaves the player on index 2, paused, at 42 000 ms.
        first.get().player.apply { setMediaItems(queue); play(); seekTo(2, 0L); pause(); seekTo(42_000L) }
        idle()
        // The start index is awaited before onTaskRemoved, and the 42 000 ms position is awaited
        // after it.
        read({ app.database.getResumptionDao().get() }) { it?.resumptionPlaylist?.startIndex == 2 }
        first.get().onTaskRemoved(null)
        idle()
        read({ app.database.getResumptionDao().get() }) { it?.resumptionPlaylist?.startPositionMs == 42_000L }
        // The first service is destroyed before the second instance is created.
        first.destroy()

        val second = Robolectric.buildService(PlaybackService::class.java).create().get()
        // Polls until the second service's player holds all three items.
        val player = read({ second.player }) { it.mediaItemCount == 3 }
        idle()
        assertEquals(listOf("Morning Tide", "Salt Air", "Lighthouse"),
            (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaMetadata.title.toString() })
        assertEquals(2, player.currentMediaItemIndex)
        assertEquals(42_000L, player.currentPosition)
        // The ids are compared as Uri values, not as raw strings.
        assertEquals(Uri.parse(queue[2].mediaId), Uri.parse(player.currentMediaItem!!.mediaId))
    }
}
