package playback.coroutines

import android.os.Looper
import java.util.concurrent.CompletableFuture
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.raltero.twelve.services.PlaybackService
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaBrowserTest {
    private lateinit var session: z1.b0_2

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(mediastore.MediaStoreProvider::class.java, "media")
        session = Robolectric.buildService(PlaybackService::class.java).create().get().w!!
    }

    private fun <T> await(future: CompletableFuture<T>): T {
        val deadline = System.currentTimeMillis() + 5000
        while (!future.isDone && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return future.get()
    }

    private fun children(parentId: String) = (await(session.getChildren(parentId, null)).value as List<*>).map { it as n0.G_2 }

    @Test
    fun browsesFromTheRootToAnAlbumsSongs() {
        assertEquals(MediaItemProvider.ROOT, (await(session.getLibraryRoot(null)).value as n0.G_2).mediaId)
        assertEquals(listOf("albums", "artists", "genres", "playlists"), children(MediaItemProvider.ROOT).map { it.mediaId })

        val coastline = children(MediaItemProvider.ALBUMS).single { it.mediaMetadata.title == "Coastline" }
        assertEquals(true, coastline.mediaMetadata.isBrowsable)
        val songs = children(coastline.mediaId)
        assertEquals(listOf("Morning Tide", "Salt Air", "Lighthouse"), songs.map { it.mediaMetadata.title.toString() })

        val item = await(session.getItem(songs[1].mediaId)) as z1.s_2
        assertEquals("Salt Air", (item.value as n0.G_2).mediaMetadata.title.toString())
    }

    @Test
    fun unknownParentIsAnErrorAndAddedIdsResolveToPlayableSongs() {
        assertEquals(MediaItemProvider.ERROR_BAD_VALUE, await(session.getChildren("album", null)).resultCode)
        val bare = n0.G_2.Builder().setMediaId("content://media/external/audio/media/3").build()
        val resolved = await(session.addMediaItems(listOf(bare))) as List<*>
        assertEquals("Lighthouse", (resolved.single() as n0.G_2).mediaMetadata.title.toString())
    }
}
