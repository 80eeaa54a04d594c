/*
 * Robolectric tests of the library session that PlaybackService exposes as mediaSession: browsing,
 * item lookup, error codes, resolving items that carry only a media id, and the custom layout a
 * connected controller sees. setUp registers MediaStoreProvider under the "media" authority,
 * creates the service and keeps its session for the test that follows. Session calls return
 * futures, which await() completes by draining the main looper every 5 ms, for up to 10 s, before
 * calling get().
 */
package playback.coroutines

import android.content.ComponentName
import android.os.Looper
import androidx.media3.common.Player
import androidx.media3.session.CommandButton
import java.util.concurrent.CompletableFuture
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.raltero.twelve.services.PlaybackService
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaBrowserTest {
    private lateinit var session: z1.b0_2

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(mediastore.MediaStoreProvider::class.java, "media")
        // The !! makes setUp fail at once if the created service has no session.
        session = Robolectric.buildService(PlaybackService::class.java).create().get().mediaSession!!
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        // The deadline is wall-clock time, and reaching it ends the loop without failing; the
        // caller's next check reports the problem.
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /**
     * If the future is still not done after the 10 s loop, get() blocks.
     */
    private fun <T> await(future: CompletableFuture<T>): T = future.also { idleUntil { it.isDone } }.get()

    // A controller connected as a car connects.
    private fun controller() = RuntimeEnvironment.getApplication().let {
        z1.w_2.Builder(it, z1.y1(it, ComponentName(it, PlaybackService::class.java))).buildAsync().get()
    }

    /**
     * An item with only a media id, and no uri or metadata for the session to use.
     */
    private fun bare(id: Int) = n0.G_2.Builder().setMediaId("content://media/external/audio/media/$id").build()

    /**
     * Casts the result's value to a list and each element to n0.G_2; any other type fails with
     * ClassCastException.
     */
    private fun children(parentId: String) = (await(session.getChildren(parentId, null)).value as List<*>).map { it as n0.G_2 }

    @Test
    fun browsesFromTheRootToAnAlbumsSongs() {
        assertEquals(MediaItemProvider.ROOT, (await(session.getLibraryRoot(null)).value as n0.G_2).mediaId)
        // The root lists exactly these four ids, in this order.
        assertEquals(listOf("albums", "artists", "genres", "playlists"), children(MediaItemProvider.ROOT).map { it.mediaId })

        // single() fails if no album, or more than one, is titled "Coastline".
        val coastline = children(MediaItemProvider.ALBUMS).single { it.mediaMetadata.title == "Coastline" }
        assertEquals(true, coastline.mediaMetadata.isBrowsable)
        // The album's own media id serves as the parent id for its songs.
        val songs = children(coastline.mediaId)
        assertEquals(listOf("Morning Tide", "Salt Air", "Lighthouse"), songs.map { it.mediaMetadata.title.toString() })

        val item = await(session.getItem(songs[1].mediaId)) as z1.s_2
        assertEquals("Salt Air", (item.value as n0.G_2).mediaMetadata.title.toString())
    }

    @Test
    fun unknownParentIsAnErrorAndAddedIdsResolveToPlayableSongs() {
        // "album", with nothing after it, is not a known parent.
        assertEquals(MediaItemProvider.ERROR_BAD_VALUE, await(session.getChildren("album", null)).resultCode)
        val bare = n0.G_2.Builder().setMediaId("content://media/external/audio/media/3").build()
        // Adding through the session turns the bare id 3 into the full "Lighthouse" item.
        val resolved = await(session.addMediaItems(listOf(bare))) as List<*>
        assertEquals("Lighthouse", (resolved.single() as n0.G_2).mediaMetadata.title.toString())
    }

    @Test
    fun malformedAndUnknownIdsAreNotFound() {
        // Three kinds of miss: an id without a scheme, an artist id that matches nothing, and
        // media row 999, which is expected not to exist.
        for (id in listOf("bogus", "artist:xyz", "content://media/external/audio/media/999")) {
            // The id is the assertion message, so a failure names the case.
            assertEquals(id, MediaItemProvider.ERROR_BAD_VALUE, (await(session.getItem(id)) as z1.s_2).resultCode)
        }
        assertEquals(MediaItemProvider.ERROR_BAD_VALUE, await(session.getChildren("album:xyz", null)).resultCode)
    }

    @Test
    fun itemsSetOrAddedByMediaIdPlayWithTheirTitlesAndUris() {
        val player = session.a()
        // Two bare items are set and played, then a third is added, all through the controller.
        controller().apply { setMediaItems(listOf(bare(1), bare(2))); play(); addMediaItems(listOf(bare(3))) }
        // Waits until the player holds all three items.
        idleUntil { player.mediaItemCount == 3 }
        val items = (0 until player.mediaItemCount).map { player.getMediaItemAt(it) }
        assertEquals(listOf("Morning Tide", "Salt Air", "Lighthouse"), items.map { it.mediaMetadata.title.toString() })
        assertEquals(items.map { it.mediaId }, items.map { it.localConfiguration?.uri.toString() })
        assertEquals(true, player.isPlaying)
    }

    @Test
    fun theCustomLayoutIsThereAtConnectAndFollowsRepeatAndShuffle() {
        val controller = controller()
        fun names() = controller.customLayout.map { (it as CommandButton).displayName.toString() }
        // At connect the layout already holds two buttons, shuffle first and repeat second.
        assertEquals(listOf("Shuffle off", "Repeat off"), names())
        controller.repeatMode = Player.REPEAT_MODE_ALL
        assertEquals(listOf("Shuffle off", "Repeat all"), names())
        // Two changes are made before one read, and the labels show repeat one and shuffle on
        // together, still in the same order.
        controller.repeatMode = Player.REPEAT_MODE_ONE
        controller.shuffleModeEnabled = true
        assertEquals(listOf("Shuffle on", "Repeat one"), names())
    }
}
