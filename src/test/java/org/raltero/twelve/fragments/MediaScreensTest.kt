/*
 * Opens MainActivity's library tabs over the Robolectric media store and checks the album, artist,
 * genre and playlist screens, going back to the tabs, the per-song item sheet, and the playlist
 * menu. Each test opens a fresh activity with open, which taps a tab and then a row once enough
 * rows exist. The list contents are read through await, which polls because the queries run off
 * the main thread. Playlists are set up directly through the app's database DAOs. Song references
 * are fetched from the current media source through io, which blocks the test thread on
 * Dispatchers.IO.
 */
package org.raltero.twelve.fragments

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.data.SongRef
import app.ui.items.MediaItemAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import mediastore.MediaStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.raltero.twelve.MainActivity
import org.raltero.twelve.R
import org.raltero.twelve.TwelveApplication
import org.raltero.twelve.ui.views.ListItem
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MediaScreensTest {
    /**
     * A getter, so every use reads the current application from Robolectric.
     */
    private val app get() = RuntimeEnvironment.getApplication() as TwelveApplication

    @Before
    fun registerMediaStore() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Expects every child of the list to be a ListItem; the cast fails otherwise.
     */
    private fun rows(list: ViewGroup) = (0 until list.childCount).map { (list.getChildAt(it) as ListItem).headline.text.toString() }

    // The list's rows once they match (sorted, when the order is the source's own); queries run off the main thread.
    private fun Activity.await(id: Int, expected: List<String>, sorted: Boolean = false): List<String> {
        var rows = emptyList<String>()
        repeat(1000) {
            idle()
            rows = rows(requireViewById(id)).let { if (sorted) it.sorted() else it }
            if (rows == expected) return rows
            Thread.sleep(10)
        }
        return rows
    }

    // Opens the library tab and taps the row with that headline.
    private fun open(tab: Int, row: String, rowCount: Int): Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().apply {
        idle()
        requireViewById<ViewGroup>(R.id.tabs).getChildAt(tab).performClick()
        // Waits until at least rowCount rows exist, for example 5 on the albums tab. The loop does
        // not break early, but once the count is reached each remaining round is only a cheap
        // check.
        repeat(1000) { if (requireViewById<ViewGroup>(R.id.recyclerView).childCount < rowCount) { idle(); Thread.sleep(10) } }
        val list = requireViewById<ViewGroup>(R.id.recyclerView)
        // If row is absent, indexOf gives -1, getChildAt returns null, and performClick throws.
        list.getChildAt(rows(list).indexOf(row)).performClick()
        idle()
    }

    private fun <T> io(block: suspend () -> T) = runBlocking(Dispatchers.IO) { block() }

    @Test
    fun albumArtistGenreAndPlaylistScreensListTheirItems() {
        val album = open(1, "Coastline", 5)
        assertEquals(listOf("Morning Tide", "Salt Air", "Lighthouse"), album.await(R.id.recyclerView, listOf("Morning Tide", "Salt Air", "Lighthouse")))
        assertEquals("Coastline", album.requireViewById<Toolbar>(R.id.toolbar).title)

        val artist = open(2, "City Pulse", 4)
        // The artist screen's album order is not fixed by the test, so the rows are compared
        // sorted.
        assertEquals(listOf("After Hours", "Underground"), artist.await(R.id.recyclerView, listOf("After Hours", "Underground"), true))
        // An album of the artist opens its own screen.
        val albums = artist.requireViewById<ViewGroup>(R.id.recyclerView)
        // The albums are read from the same recyclerView id, and tapping one replaces the list
        // with that album's songs.
        albums.getChildAt(rows(albums).indexOf("Underground")).performClick()
        assertEquals(listOf("Basement Groove"), artist.await(R.id.recyclerView, listOf("Basement Groove")))

        val genre = open(3, "Electronic", 3)
        // The genre screen has two lists: its albums in recyclerView and its songs in
        // secondaryRecyclerView, and both are compared sorted.
        assertEquals(listOf("After Hours", "Underground"), genre.await(R.id.recyclerView, listOf("After Hours", "Underground"), true))
        val songs = listOf("Basement Groove", "Late Train", "Neon Rain")
        assertEquals(songs, genre.await(R.id.secondaryRecyclerView, songs, true))

        val id = app.database.playlistDao.create("Road")
        // Takes the first emission of the source's song list. Anything other than a SuccessResult
        // fails the cast.
        val audio = io { (app.mediaRepository.sourceFlow.value.getAudios(model.SortingStrategy(model.SortKey.NAME, false)).first() as app.data.SuccessResult<*>).data as List<SongRef> }
        // Songs are added "Salt Air" then "Dust Road", and the screen must keep that order rather
        // than sort by title.
        app.database.playlistItemDao.add(id, audio.first { it.title == "Salt Air" }.uri)
        app.database.playlistItemDao.add(id, audio.first { it.title == "Dust Road" }.uri)
        val playlist = open(4, "Road", 2)
        assertEquals(listOf("Salt Air", "Dust Road"), playlist.await(R.id.recyclerView, listOf("Salt Air", "Dust Road")))
    }

    @Test
    fun backFromAnAlbumReturnsToTheAlbumsTab() {
        val activity = open(1, "Coastline", 5)
        activity.await(R.id.recyclerView, listOf("Morning Tide", "Salt Air", "Lighthouse"))
        // Goes back from the album screen opened through tab 1; that tab must be selected again
        // and list all five albums.
        activity.onBackPressed()
        assertEquals(true, activity.requireViewById<ViewGroup>(R.id.tabs).getChildAt(1).isSelected)
        val albums = listOf("After Hours", "Coastline", "Open Country", "Piano Notes", "Underground")
        assertEquals(albums, activity.await(R.id.recyclerView, albums, true))
    }

    @Test
    fun itemSheetTogglesTheFavouriteAndAPlaylistOfASong() {
        val id = app.database.playlistDao.create("Mix")
        val album = open(1, "Coastline", 5)
        album.await(R.id.recyclerView, listOf("Morning Tide", "Salt Air", "Lighthouse"))
        val list = album.requireViewById<RecyclerView>(R.id.recyclerView)
        // The adapter's first item is the song behind child 0, which is long-pressed next.
        val song = (list.adapter as MediaItemAdapter).currentList[0] as SongRef
        list.getChildAt(0).performLongClick()
        idle()
        val sheet = ShadowDialog.getLatestDialog()
        // From the album screen the sheet offers the artist and genre but not the album again.
        repeat(1000) { if (sheet.requireViewById<View>(R.id.favorite).visibility != View.VISIBLE) { idle(); Thread.sleep(10) } }
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE),
            listOf(R.id.openAlbum, R.id.openArtist, R.id.openGenre).map { sheet.requireViewById<View>(it).visibility })
        val favorite = sheet.requireViewById<TextView>(R.id.favorite)
        assertEquals("Add to favourites", favorite.text)
        // After the tap, the label must switch to "Remove from favourites", and the favourites
        // table must then hold only this song's uri.
        favorite.performClick()
        repeat(1000) { if (favorite.text != "Remove from favourites") { idle(); Thread.sleep(10) } }
        assertEquals(listOf(song.uri), io { app.database.favoriteDao.allUris.first() })

        sheet.requireViewById<View>(R.id.addOrRemoveFromPlaylists).performClick()
        idle()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        // Finds the named checkbox in the playlist dialog, or null while the dialog's rows are
        // still loading.
        val box = { name: String -> (dialog.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).let { g -> (0 until g.childCount).map { g.getChildAt(it) as CheckBox }.firstOrNull { it.text == name } } }
        repeat(1000) { if (box("Mix") == null) { idle(); Thread.sleep(10) } }
        // "Favorites" is already ticked because the song was just favourited above.
        assertEquals(true, box("Favorites")!!.isChecked)
        box("Mix")!!.performClick()
        repeat(1000) { if (box("Mix")?.isChecked != true) { idle(); Thread.sleep(10) } }
        // Ticking "Mix" must store the song as that playlist's only item.
        assertEquals(listOf(song.uri), io { app.database.playlistDao.getPlaylistWithItems(id).first().items })
    }

    // A playlist holding the library's first song, opened from the Playlists tab, once it lists that song.
    private fun playlistScreen(name: String): Pair<Long, Activity> {
        val id = app.database.playlistDao.create(name)
        val audio = io { (app.mediaRepository.sourceFlow.value.getAudios(model.SortingStrategy(model.SortKey.NAME, false)).first() as app.data.SuccessResult<*>).data as List<SongRef> }
        app.database.playlistItemDao.add(id, audio[0].uri)
        return id to open(4, name, 2).apply { await(R.id.recyclerView, listOf(audio[0].title)) }
    }

    @Test
    fun playlistMenuRenamesAndClearsThePlaylist() {
        val (id, playlist) = playlistScreen("Old")
        val toolbar = playlist.requireViewById<Toolbar>(R.id.toolbar)

        // The toolbar's R.id.delete action is expected to bring up an alert holding an EditText
        // filled with the current name.
        toolbar.menu.performIdentifierAction(R.id.delete, 0)
        val rename = ShadowAlertDialog.getLatestAlertDialog()
        // The dialog's view tree is searched for the EditText, because its position inside the
        // dialog is not fixed.
        val field = findEditText(rename.window!!.decorView)
        assertEquals("Old", field.text.toString())
        field.setText("New")
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The new title is set asynchronously, so this waits before checking both the database and
        // the toolbar.
        repeat(1000) { if (toolbar.title != "New") { idle(); Thread.sleep(10) } }
        assertEquals(listOf("New"), io { app.database.playlistDao.all.first().map { it.name } })
        assertEquals("New", toolbar.title.toString())

        toolbar.menu.performIdentifierAction(R.id.clear_playlist, 0)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // After the clear is confirmed, the screen's list must empty and the playlist must have no
        // items left in the database.
        assertEquals(emptyList<String>(), playlist.await(R.id.recyclerView, emptyList()))
        assertEquals(emptyList<Any>(), io { app.database.playlistDao.getPlaylistWithItems(id).first().items })
    }

    @Test
    fun everyEntryOfTheItemSheetHasRoomAtTheDefaultScreenSize() {
        val (_, playlist) = playlistScreen("Mix")
        playlist.requireViewById<ViewGroup>(R.id.recyclerView).getChildAt(0).performLongClick()
        idle()
        val sheet = ShadowDialog.getLatestDialog()
        val remove = sheet.requireViewById<View>(R.id.removeFromPlaylist)
        // As above, the sheet is only complete once the favourite entry becomes visible.
        repeat(1000) { if (sheet.requireViewById<View>(R.id.favorite).visibility != View.VISIBLE) { idle(); Thread.sleep(10) } }
        val entries = remove.parent as ViewGroup
        // Starts at index 1, so the first child of the entries container is left out. Only visible
        // entries are checked.
        val shown = (1 until entries.childCount).map { entries.getChildAt(it) }.filter { it.visibility == View.VISIBLE }
        assertEquals(true, remove in shown)
        // Any visible entry that was laid out with zero height is reported by its text, so a
        // failure names the entries that were squeezed out.
        assertEquals(emptyList<String>(), shown.filter { it.height == 0 }.map { (it as TextView).text.toString() })
    }

    /**
     * Searches depth-first. runCatching turns a child's NoSuchElementException into null so the
     * search moves on to the next sibling, and firstNotNullOf throws NoSuchElementException when a
     * group, including an empty one, holds no EditText.
     */
    private fun findEditText(view: View): EditText = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOf { runCatching { findEditText(view.getChildAt(it)) }.getOrNull() }
        else -> throw NoSuchElementException()
    }
}
