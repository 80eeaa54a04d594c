/*
 * Robolectric tests of the library tabs. Before each test, the audio permission is granted and
 * MediaStoreProvider is registered under the media authority. Each test starts MainActivity on a
 * tab by clicking its child in the tabs view, then polls the list until its rows match. Rows are
 * read as headline plus any supporting text.
 */
package app.fragments

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import mediastore.MediaStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.raltero.twelve.MainActivity
import org.raltero.twelve.R
import org.raltero.twelve.TwelveApplication
import org.raltero.twelve.ui.views.ListItem
import org.raltero.twelve.ui.views.SortingChip
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class LibraryTabsTest {
    private val app get() = RuntimeEnvironment.getApplication() as TwelveApplication

    @Before
    fun registerMediaStore() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        // Runs before each test, so every activity started afterwards queries this provider.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
    }

    /**
     * Idles the main looper before clicking, so work posted during setup has run; tab is a child
     * index in R.id.tabs.
     */
    private fun start(tab: Int): Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
        idle()
        it.requireViewById<ViewGroup>(R.id.tabs).getChildAt(tab).performClick()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // The list's rows (headline, supporting text) once they equal expected; the queries run off the main thread.
    private fun Activity.awaitRows(expected: List<String>): List<String> {
        var rows = emptyList<String>()
        // Up to 1000 tries, 10 ms apart plus idle time, so at least ten seconds; on a timeout it
        // returns the last rows, so the caller's assertEquals shows the mismatch.
        repeat(1000) {
            idle()
            val list = requireViewById<ViewGroup>(R.id.recyclerView)
            rows = (0 until list.childCount).map { i ->
                (list.getChildAt(i) as ListItem).let {
                    // A hidden supporting line adds nothing, so a row with only a name reads as
                    // just the headline, e.g. "Ada Lind".
                    it.headline.text.toString() + if (it.supporting.visibility == View.VISIBLE) " / " + it.supporting.text else ""
                }
            }
            if (rows == expected) return rows
            Thread.sleep(10)
        }
        return rows
    }

    private fun Activity.pickSorting(item: Int): String {
        val chip = requireViewById<SortingChip>(R.id.sortingChip)
        chip.performClick()
        val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        // Fires the recorded listener with the real menu item instead of simulating a touch.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
        idle()
        return chip.text.toString()
    }

    @Test
    fun eachTabListsTheTrackList() {
        val albums = listOf(
            "After Hours / City Pulse · 2021", "Coastline / Harbor Lights · 2019", "Open Country / The Wanderers · 2015",
            "Piano Notes / Ada Lind · 2023", "Underground / City Pulse · 2017",
        )
        assertEquals(albums, start(1).awaitRows(albums))
        val artists = listOf("Ada Lind", "City Pulse", "Harbor Lights", "The Wanderers")
        val artistsTab = start(2)
        assertEquals(artists, artistsTab.awaitRows(artists))
        // A long click on an artist opens the item sheet from the artists tab.
        artistsTab.requireViewById<ViewGroup>(R.id.recyclerView).getChildAt(0).performLongClick()
        idle()
        assertEquals(true, ShadowDialog.getLatestDialog()?.isShowing)
        val genres = listOf("Ambient", "Electronic", "Folk")
        assertEquals(genres, start(3).awaitRows(genres))
        assertEquals(listOf("Favorites"), start(4).awaitRows(listOf("Favorites")))
    }

    @Test
    fun sortingChipReordersReversesAndIsKeptOverARestart() {
        val artists = start(2)
        val byName = listOf("Ada Lind", "City Pulse", "Harbor Lights", "The Wanderers")
        assertEquals(byName, artists.awaitRows(byName))
        // The active order picked again is reversed; another order keeps the direction.
        assertEquals("Name ↓", artists.pickSorting(R.id.sort_by_name))
        assertEquals(byName.reversed(), artists.awaitRows(byName.reversed()))
        assertEquals("Date added ↓", artists.pickSorting(R.id.sort_by_creation_date))

        // The playlists are created Zed first, then Abc, so creation-date order puts Zed before
        // Abc, while the name order puts Abc first; Favorites stays on top in both orders checked.
        app.database.playlistDao.create("Zed")
        app.database.playlistDao.create("Abc")
        val playlists = start(4)
        assertEquals(listOf("Favorites", "Abc", "Zed"), playlists.awaitRows(listOf("Favorites", "Abc", "Zed")))
        // The playlists tab keeps its own direction: ascending here, while the artists tab stays
        // descending.
        assertEquals("Date added ↑", playlists.pickSorting(R.id.sort_by_creation_date))
        assertEquals(listOf("Favorites", "Zed", "Abc"), playlists.awaitRows(listOf("Favorites", "Zed", "Abc")))

        // A new start reads both choices back.
        val again = start(4)
        assertEquals(listOf("Favorites", "Zed", "Abc"), again.awaitRows(listOf("Favorites", "Zed", "Abc")))
        assertEquals("Date added ↑", again.requireViewById<SortingChip>(R.id.sortingChip).text.toString())
        assertEquals("Date added ↓", start(2).requireViewById<SortingChip>(R.id.sortingChip).text.toString())
    }

    @Test
    fun emptyLibraryShowsTheEmptyStateUntilATrackArrives() {
        val songs = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        // Deletes every song row, so the albums list loads empty.
        app.contentResolver.delete(songs, null, null)
        val albums = start(1)
        val empty = albums.requireViewById<View>(R.id.noElementsTextView)
        // An empty list also shows while loading: wait for the loaded state.
        repeat(1000) { if (empty.visibility != View.VISIBLE) { idle(); Thread.sleep(10) } }
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(emptyList<String>(), albums.awaitRows(emptyList()))
        // The progress bar is gone, so the empty text marks the loaded state and not a load in
        // progress.
        assertEquals(View.GONE, albums.requireViewById<View>(R.id.progressBar).visibility)

        app.contentResolver.insert(songs, ContentValues().apply {
            put("title", "Glass"); put("artist", "Mira"); put("album", "Prism"); put("genre", "Pop")
            put("year", 2020); put("track", 1); put("duration", 1000L)
        })
        // The inserted song's album, artist and year form the row "Prism / Mira · 2020"; the list
        // picks up the insert with no further action from the test.
        assertEquals(listOf("Prism / Mira · 2020"), albums.awaitRows(listOf("Prism / Mira · 2020")))
        assertEquals(View.GONE, empty.visibility)
    }
}
