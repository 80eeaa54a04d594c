/*
 * Tests MainActivity's search field and the Playlists tab against the Robolectric media store.
 * Typing into searchEditText replaces the tabs with sections of results. awaitResults flattens
 * each section into its header followed by its items' headlines and polls until they match.
 * Playlists and favourites are written straight through the database and the media source, and are
 * then read back through the UI or MediaRepository. One test connects a controller to
 * PlaybackService to confirm that a tapped result plays.
 */
package org.raltero.twelve.fragments

import android.app.Activity
import android.content.ComponentName
import android.content.ContentUris
import android.content.DialogInterface
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.data.SongRef
import app.data.SuccessResult
import app.media.MediaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.raltero.twelve.Launcher
import org.raltero.twelve.R
import org.raltero.twelve.TwelveApplication
import org.raltero.twelve.services.PlaybackService
import org.raltero.twelve.ui.views.ListItem
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class SearchAndPlaylistsTest {
    private val app get() = RuntimeEnvironment.getApplication() as TwelveApplication

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // The rows of a list once they equal expected (the queries run off the main thread).
    private fun Activity.awaitRows(listId: Int, expected: List<String>, rows: (ViewGroup) -> List<String>): List<String> {
        var found = emptyList<String>()
        repeat(1000) {
            idle()
            found = rows(requireViewById(listId))
            if (found == expected) return found
            Thread.sleep(10)
        }
        return found
    }

    private fun ViewGroup.children() = (0 until childCount).map { getChildAt(it) }

    // Each section of the search results: its header, then its items' headlines.
    private fun Activity.awaitResults(expected: List<String>) = awaitRows(R.id.searchRecyclerView, expected) { list ->
        list.children().flatMap { section ->
            val (header, items) = (section as LinearLayout).children()
            listOf((header as TextView).text.toString()) + (items as ViewGroup).children().map { (it as ListItem).headline.text.toString() }
        }
    }

    private fun Activity.search(text: String) = requireViewById<EditText>(R.id.searchEditText).setText(text)

    @Test
    fun searchListsMatchesOfEveryKindInPlaceOfTheTabs() {
        val activity = Launcher.startMainActivity()
        // Sections without a match are left out: for "li" there are no Playlists or Genres
        // headers, only albums, artists and songs.
        val matches = listOf("Albums", "Coastline", "Artists", "Harbor Lights", "Ada Lind", "Songs", "Lighthouse")
        activity.search("li")
        assertEquals(matches, activity.awaitResults(matches))
        // While a query is active the tab container is hidden.
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.tabContainer).visibility)

        // The query is trimmed, and matching ignores case; a blank query finds nothing.
        activity.search("  LIGHT ")
        // "  LIGHT " trims to "LIGHT" and matches "Harbor Lights" and "Lighthouse" regardless of
        // case, while "Coastline" and "Ada Lind" drop out.
        val light = listOf("Artists", "Harbor Lights", "Songs", "Lighthouse")
        assertEquals(light, activity.awaitResults(light))
        activity.search("   ")
        // Whitespace alone yields no sections, but the search stays open and shows the no-results
        // text.
        assertEquals(emptyList<String>(), activity.awaitResults(emptyList()))
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.noResultsTextView).visibility)

        // Only an empty field brings the tabs back and hides the search container.
        activity.search("")
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.tabContainer).visibility)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.searchContainer).visibility)
    }

    @Test
    fun searchFindsAPlaylistByPartOfItsName() {
        val activity = Launcher.startMainActivity()
        // Created directly in the database after the activity starts, so search must query
        // playlists at search time.
        app.database.playlistDao.create("Road trip")
        activity.search("TRIP")
        val found = listOf("Playlists", "Road trip")
        assertEquals(found, activity.awaitResults(found))
    }

    @Test
    fun aTappedSongAmongTheResultsPlays() {
        val activity = Launcher.startMainActivity()
        activity.search("lighthouse")
        activity.awaitResults(listOf("Songs", "Lighthouse"))
        // Child 1 of the first section is its items group, and child 0 of that group is the
        // "Lighthouse" row.
        val songs = (activity.requireViewById<ViewGroup>(R.id.searchRecyclerView).getChildAt(0) as ViewGroup).getChildAt(1) as ViewGroup
        songs.getChildAt(0).performClick()
        // get() blocks until the controller has connected to PlaybackService.
        val controller = z1.w_2.Builder(app, z1.y1(app, ComponentName(app, PlaybackService::class.java))).buildAsync().get()
        repeat(1000) { if (controller.currentMediaItem == null) { idle(); Thread.sleep(10) } }
        assertEquals("Lighthouse", controller.currentMediaItem?.mediaMetadata?.title.toString())
        assertEquals(true, controller.isPlaying)
    }

    @Test
    fun backFromAResultKeepsTheSearch() {
        val activity = Launcher.startMainActivity()
        activity.search("coast")
        val found = listOf("Albums", "Coastline")
        activity.awaitResults(found)
        ((activity.requireViewById<ViewGroup>(R.id.searchRecyclerView).getChildAt(0) as ViewGroup).getChildAt(1) as ViewGroup).getChildAt(0).performClick()
        idle()
        activity.onBackPressed()
        idle()
        assertEquals("coast", activity.requireViewById<EditText>(R.id.searchEditText).text.toString())
        assertEquals(found, activity.awaitResults(found))
    }

    // The Playlists tab's rows, once the named playlist shows (so that one made by a cancel would show too).
    private fun Activity.playlistsTab(): List<String> {
        requireViewById<ViewGroup>(R.id.tabs).getChildAt(4).performClick()
        return awaitRows(R.id.recyclerView, listOf("Favorites", "Road trip")) { list ->
            list.children().map { (it as ListItem).headline.text.toString() }
        }
    }

    @Test
    fun aNamedPlaylistShowsInThePlaylistsTab() {
        val activity = Launcher.startMainActivity()
        activity.requireViewById<View>(R.id.createPlaylistButton).performClick()
        idle()
        // Cancelling creates nothing.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(listOf("Favorites"), activity.playlistsTab())

        activity.requireViewById<View>(R.id.createPlaylistButton).performClick()
        idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        (shadowOf(dialog).view as EditText).setText("Road trip")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(listOf("Favorites", "Road trip"), activity.playlistsTab())
    }

    @Test
    fun favouritedSongsAreListedUnderFavorites() {
        Launcher.startMainActivity()
        val source = app.mediaRepository.sourceFlow.value
        // Builds media-store content URIs for ids 4 and 1.
        fun song(id: Long) = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)
        fun favorites() = runBlocking(Dispatchers.IO) {
            // Favourites are read by listing MediaRepository.UNKNOWN_ARTIST.uri, whose data is a
            // Pair holding the songs second.
            val result = app.mediaRepository.list(MediaRepository.UNKNOWN_ARTIST.uri).first() as SuccessResult<*>
            ((result.data as Pair<*, *>).second as List<*>).map { (it as SongRef).title }
        }
        // Song 4 is favourited before song 1, and the list is expected as "Neon Rain" (4) then
        // "Morning Tide" (1).
        runBlocking(Dispatchers.IO) {
            source.setFavorite(song(4), true, null)
            source.setFavorite(song(1), true, null)
        }
        assertEquals(listOf("Neon Rain", "Morning Tide"), favorites())
        // Clearing the favourite on song 4 must drop it and leave only song 1.
        runBlocking(Dispatchers.IO) { source.setFavorite(song(4), false, null) }
        assertEquals(listOf("Morning Tide"), favorites())
    }
}
