/*
 * Exercises remote libraries end to end under Robolectric, against a Subsonic server and a
 * Jellyfin server. Both are created with port 0, read their ports back through port() and are
 * stopped after each test. Some tests go through MainActivity's UI: they add a server through the
 * provider dialog's form, pick it, then click tabs and rows. Others call SubsonicClient,
 * MediaSources and the DAOs directly. Because network work finishes off the main thread, await()
 * idles the main looper and re-reads a value until it equals the expected one. It gives up after
 * 1000 rounds and returns the last reading, so the assertion that follows reports what was seen.
 */
package org.raltero.twelve.datasources

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import app.data.ApiError
import app.data.ErrorResult
import app.data.SongRef
import app.data.SuccessResult
import app.flow.TaskDispatcher
import app.model.JellyfinProvider
import app.models.ProviderIdentifier
import app.models.ProviderType
import app.remote.api.SubsonicClient
import app.ui.items.MediaItemAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.runBlocking
import mediastore.MediaStoreProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.raltero.twelve.MainActivity
import org.raltero.twelve.R
import org.raltero.twelve.SettingsActivity
import org.raltero.twelve.TwelveApplication
import org.raltero.twelve.ui.views.ListItem
import org.raltero.twelve.ui.views.SortingChip
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import servers.JellyfinServer
import servers.SubsonicServer

@RunWith(RobolectricTestRunner::class)
class ProvidersTest {
    private val app get() = RuntimeEnvironment.getApplication() as TwelveApplication
    private val subsonic = SubsonicServer(0)
    private val jellyfin = JellyfinServer(0)

    @Before
    fun registerMediaStore() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
    }

    @After
    fun stopServers() {
        // Runs after every test, including failed ones, so no server stays open into the next
        // test.
        subsonic.stop()
        jellyfin.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // Idles the main looper (the calls run off it) until check holds, and returns its last value.
    private fun <T> await(expected: T, read: () -> T): T {
        // Read once before the loop, so a value exists even if no round ever runs.
        var value = read()
        repeat(1000) {
            idle()
            value = read()
            // Equality decides the end of the wait, so a null reading, as from isChecked on a
            // missing box, keeps the loop going.
            if (value == expected) return value
            Thread.sleep(10)
        }
        // After about 1000 rounds of 10 ms, the last value is returned for the caller's assertion
        // to report.
        return value
    }

    private fun Activity.rows(): List<String> {
        // A screen without this list yields no rows instead of failing, so await keeps polling
        // while the screen is still coming up.
        val list = findViewById<ViewGroup>(R.id.recyclerView) ?: return emptyList()
        // Only the children the RecyclerView has laid out are read, not the whole adapter, and
        // each child is cast to ListItem.
        return (0 until list.childCount).map { (list.getChildAt(it) as ListItem).headline.text.toString() }
    }

    private fun dialogRow(text: String): View {
        // The dialog's first content child is taken as the list of TextView rows; first() throws
        // when no row has the text.
        val list = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        return (0 until list.childCount).map { list.getChildAt(it) as TextView }.first { it.text == text }
    }

    private fun Activity.addServer(type: Int, port: Int, password: String) {
        // Opens the provider picker, chooses its add entry, then fills in the form and saves it;
        // the saved server is always named "Home" with user "demo".
        requireViewById<View>(R.id.providerButton).performClick()
        idle()
        dialogRow(getString(R.string.provider_add)).performClick()
        idle()
        // type is the view id of the server kind to choose, e.g. R.id.providerTypeSubsonic.
        requireViewById<View>(type).performClick()
        requireViewById<EditText>(R.id.name).setText("Home")
        requireViewById<EditText>(R.id.url).setText("http://127.0.0.1:$port")
        requireViewById<EditText>(R.id.username).setText("demo")
        requireViewById<EditText>(R.id.password).setText(password)
        // Saving does not wait for the server's answer; callers wait for the outcome themselves.
        requireViewById<View>(R.id.save).performClick()
    }

    @Test
    fun addedSubsonicServerBecomesTheLibrary() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // A wrong password comes first, so the form must stay open and show the credentials error.
        activity.addServer(R.id.providerTypeSubsonic, subsonic.port(), "wrong")
        val error = activity.requireViewById<TextView>(R.id.error)
        val invalid = activity.getString(R.string.provider_error_invalid_credentials)
        assertEquals(invalid, await(invalid) { error.text.toString() })
        // The same form is used again; only the password changes before saving.
        activity.requireViewById<EditText>(R.id.password).setText("secret")
        activity.requireViewById<View>(R.id.save).performClick()
        // The tabs appearing marks the return to the library screen after a successful save.
        assertNotNull(await(true) { activity.findViewById<View>(R.id.tabs) != null })

        activity.requireViewById<View>(R.id.providerButton).performClick()
        idle()
        // Picking the added server by its name makes it the current library.
        dialogRow("Home").performClick()
        val tabs = activity.requireViewById<ViewGroup>(R.id.tabs)
        // Tab indexes 1 to 4 hold albums, artists, genres and playlists, as the expected rows
        // show.
        fun tab(index: Int, expected: List<String>): List<String> {
            tabs.getChildAt(index).performClick()
            return await(expected) { activity.rows() }
        }
        assertEquals(listOf("Night Lines", "Quiet Hours", "Salt Roads"), tab(1, listOf("Night Lines", "Quiet Hours", "Salt Roads")))
        assertEquals(listOf("Nora Vale", "The Tidewater Band"), tab(2, listOf("Nora Vale", "The Tidewater Band")))
        assertEquals(listOf("Folk", "Jazz"), tab(3, listOf("Folk", "Jazz")))
        assertEquals(listOf("Evening Mix"), tab(4, listOf("Evening Mix")))
    }

    @Test
    fun subsonicClientAuthenticatesAndReportsNoLicence() = runBlocking {
        val url = "http://127.0.0.1:${subsonic.port()}"
        val cache = h4.g_2(app.cacheDir, 1024)
        val token = SubsonicClient(url, "demo", "secret", false, cache)
        // alphabeticalByName with a size of 10 covers all three albums on the server.
        assertEquals(3, ((token.getAlbumList2("alphabeticalByName", 10) as SuccessResult).data.album.size))
        // The server's licence answer is parsed with valid as false.
        assertFalse((token.getLicense() as SuccessResult).data.valid)
        // A client built with true as the fourth argument must also work: album al2 resolves to
        // its name, and an unknown id maps to NOT_FOUND.
        val legacy = SubsonicClient(url, "demo", "secret", true, cache)
        assertEquals("Salt Roads", (legacy.getAlbum("al2") as SuccessResult).data.name)
        assertEquals(ApiError.NOT_FOUND, (legacy.getAlbum("none") as ErrorResult).error)
        val wrong = SubsonicClient(url, "demo", "nope", false, cache)
        // A wrong password comes back as an ErrorResult with INVALID_CREDENTIALS, not as an
        // exception.
        assertEquals(ApiError.INVALID_CREDENTIALS, (wrong.getGenres() as ErrorResult).error)

        // Tokens made on many threads at once are each md5(password + salt).
        fun md5(text: String) = java.security.MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
        // Eight coroutines on the default pool each build 500 query-parameter sets from one
        // client, 4000 sets in all; each set becomes a map from parameter name to value.
        val tokens = (1..8).map { async(Dispatchers.Default) { List(500) { token.auth.buildQueryParams().associate { it as Pair<*, *> } } } }.awaitAll().flatten()
        // Mismatches are filtered and compared with an empty list, so the failure message prints
        // every bad set. For example, salt "abc" needs t = md5("secretabc") in lowercase hex.
        assertEquals(emptyList<Any>(), tokens.filter { it["t"] != md5("secret" + it["s"]) })
    }

    @Test
    fun jellyfinSourceBrowsesAndKeepsItsToken() = runBlocking {
        val url = "http://127.0.0.1:${jellyfin.port()}"
        val dao = app.database.getJellyfinProviderDao()
        // The DAO call runs on the IO dispatcher, off the runBlocking thread.
        val id = withContext(Dispatchers.IO) { dao.addJellyfinProvider("Media", url, "demo", "secret", "device-1") }
        // The Bundle carries the connection settings, and the database id passed next to it names
        // the same stored provider.
        val arguments = Bundle().apply {
            putString("url", url); putString("username", "demo"); putString("password", "secret"); putString("device_identifier", "device-1")
        }
        val source = MediaSources.create(app, ProviderIdentifier(ProviderType.JELLYFIN, id), arguments)
        val byName = model.SortingStrategy(model.SortKey.NAME, false)
        // Each read gives up after 20 seconds; only the first emission is used, and it must be a
        // success holding a list.
        suspend fun names(flow: L3.g_2) = withTimeout(20_000) { ((flow.first() as SuccessResult<*>).data as List<*>).map { it.toString() } }
        assertEquals(3, names(source.getAlbums(byName)).size)
        assertEquals(2, names(source.getArtists(byName)).size)
        assertEquals(2, names(source.getGenres()).size)
        assertEquals(1, names(source.getPlaylists(byName)).size)
        // Only the id and url are filled in; the other fields are empty or null.
        val row = JellyfinProvider(id, "", url, "", "", "", null)
        // Invoked off the main thread; the test requires only a non-null result.
        assertNotNull(withContext(Dispatchers.IO) { TaskDispatcher(app.providerRepository, 24, row).invoke() })

        arguments.putString("password", "nope")
        // The stored token is cleared so that the new source has to log in with the wrong
        // password.
        withContext(Dispatchers.IO) { dao.setJellyfinToken(id, null) }
        val wrong = MediaSources.create(app, ProviderIdentifier(ProviderType.JELLYFIN, id), arguments)
        assertEquals(ApiError.INVALID_CREDENTIALS, (wrong.getAlbums(byName).first() as ErrorResult<*>).error)
    }

    // MainActivity with the stand-in server added through the form and picked as the library.
    private fun library(type: Int, port: Int) = Robolectric.buildActivity(MainActivity::class.java).setup().get().apply {
        // Idling lets the first screen settle before the form is opened.
        idle()
        addServer(type, port, "secret")
        await(true) { findViewById<View>(R.id.tabs) != null }
        requireViewById<View>(R.id.providerButton).performClick()
        // The picker's rows arrive asynchronously, so dialogRow is retried until it stops
        // throwing.
        await(true) { runCatching { dialogRow("Home") }.isSuccess }
        dialogRow("Home").performClick()
    }

    // A new MainActivity on the picked library: the tab's row with that headline tapped, once it shows.
    private fun open(tab: Int, row: String) = Robolectric.buildActivity(MainActivity::class.java).setup().get().apply {
        // Each call builds a new activity, so the tab click happens on a fresh screen that shows
        // the picked library.
        requireViewById<ViewGroup>(R.id.tabs).getChildAt(tab).performClick()
        await(true) { row in rows() }
        // The row's position among the laid-out children is the child clicked, so the row must be
        // visible without scrolling.
        requireViewById<ViewGroup>(R.id.recyclerView).getChildAt(rows().indexOf(row)).performClick()
        idle()
    }

    /**
     * Like rows() but for any list id, and it fails when that view is absent.
     */
    private fun Activity.rows(list: Int) = requireViewById<ViewGroup>(list).let { l -> (0 until l.childCount).map { (l.getChildAt(it) as ListItem).headline.text.toString() } }

    // The playlists dialog's box with that name.
    private fun box(name: String) = (ShadowDialog.getLatestDialog().requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup)
        .let { g -> (0 until g.childCount).map { g.getChildAt(it) as CheckBox }.firstOrNull { it.text == name } }

    @Test
    fun jellyfinEditsSayTheyAreNotSupported() {
        library(R.id.providerTypeJellyfin, jellyfin.port())
        val album = open(1, "Night Lines")
        // The album has two songs on this server.
        await(2) { album.rows().size }
        // A long click on the first song opens its action sheet.
        album.requireViewById<ViewGroup>(R.id.recyclerView).getChildAt(0).performLongClick()
        idle()
        val sheet = ShadowDialog.getLatestDialog()
        val unsupported = app.getString(R.string.provider_error_not_implemented)
        // isShown reads as null while the sheet lacks the view, and await continues until it is
        // true.
        await(true) { sheet.findViewById<TextView>(R.id.favorite)?.isShown }
        sheet.requireViewById<View>(R.id.favorite).performClick()
        // This provider does not support favourites, and the toast carries the not-implemented
        // message.
        assertEquals(unsupported, await(unsupported) { ShadowToast.getTextOfLatestToast() })

        // Reset so that the next toast check cannot pass on the earlier message.
        ShadowToast.reset()
        sheet.requireViewById<View>(R.id.addOrRemoveFromPlaylists).performClick()
        // The song is in the playlist: the box that was unticked and not saved is ticked again.
        await(true) { box("Evening Mix")?.isChecked }
        box("Evening Mix")!!.performClick()
        assertEquals(unsupported, await(unsupported) { ShadowToast.getTextOfLatestToast() })
        assertEquals(true, box("Evening Mix")!!.isChecked)
    }

    @Test
    fun subsonicSongSheetStarsAndEditsAServerPlaylist() {
        library(R.id.providerTypeSubsonic, subsonic.port())
        val album = open(1, "Night Lines")
        // The second row, Late Tram, is song so2 on the server.
        assertEquals(listOf("Blue Window", "Late Tram"), await(listOf("Blue Window", "Late Tram")) { album.rows() })
        album.requireViewById<ViewGroup>(R.id.recyclerView).getChildAt(1).performLongClick()
        idle()
        val sheet = ShadowDialog.getLatestDialog()
        val favorite = sheet.requireViewById<TextView>(R.id.favorite)
        // A separate client with the same credentials reads the server state directly, apart from
        // the app.
        val client = SubsonicClient("http://127.0.0.1:${subsonic.port()}", "demo", "secret", false, h4.g_2(app.cacheDir, 1024))
        fun starred() = runBlocking { (client.getStarred2() as SuccessResult).data.song.map { it.id } }
        fun mix() = runBlocking { (client.getPlaylist("pl1") as SuccessResult).data.entry.map { it.id } }
        // The label changes only after the server answers, which is why each click is followed by
        // a wait.
        assertEquals("Add to favourites", await("Add to favourites") { favorite.text.toString() })
        favorite.performClick()
        assertEquals("Remove from favourites", await("Remove from favourites") { favorite.text.toString() })
        // The star reached the server: so2 is the only starred song.
        assertEquals(listOf("so2"), starred())
        favorite.performClick()
        assertEquals("Add to favourites", await("Add to favourites") { favorite.text.toString() })
        assertEquals(emptyList<String>(), starred())
        val song = runBlocking(Dispatchers.IO) { app.mediaRepository.sourceFlow.value.lookup(android.net.Uri.parse("subsonic://audio/so2")) }
        assertEquals("Late Tram", (song as SongRef).title)

        sheet.requireViewById<View>(R.id.addOrRemoveFromPlaylists).performClick()
        idle()
        // The box starts unticked because so2 is not yet in Evening Mix; Favorites is also
        // unticked.
        assertEquals(false, await(false) { box("Evening Mix")?.isChecked })
        assertEquals(false, box("Favorites")!!.isChecked)
        box("Evening Mix")!!.performClick()
        // Ticking the box appends so2 to the end of the playlist on the server.
        assertEquals(listOf("so1", "so3", "so5", "so2"), await(listOf("so1", "so3", "so5", "so2")) { mix() })
        // Waiting for the tick to settle makes the next click remove the song instead of adding it
        // again.
        await(true) { box("Evening Mix")?.isChecked }
        box("Evening Mix")!!.performClick()
        // Unticking removes so2 and leaves the other entries in their order.
        assertEquals(listOf("so1", "so3", "so5"), await(listOf("so1", "so3", "so5")) { mix() })
    }

    @Test
    fun jellyfinGenrePlaylistSearchAndStreams() {
        val activity = library(R.id.providerTypeJellyfin, jellyfin.port())
        val genre = open(3, "Jazz")
        // Sorted so that the check does not depend on the order the server returns.
        assertEquals(listOf("Night Lines", "Quiet Hours"), await(listOf("Night Lines", "Quiet Hours")) { genre.rows().sorted() })
        val jazz = listOf("Blue Window", "Lamplight", "Late Tram")
        // The genre screen has a second list holding the genre's songs.
        assertEquals(jazz, await(jazz) { genre.rows(R.id.secondaryRecyclerView).sorted() })
        val mix = listOf("Blue Window", "Harbour Song", "Lamplight")
        val playlist = open(4, "Evening Mix")
        assertEquals(mix, await(mix) { playlist.rows() })

        // The search runs on the text change alone, with no submit.
        activity.requireViewById<EditText>(R.id.searchEditText).setText("tram")
        val results = activity.requireViewById<ViewGroup>(R.id.searchRecyclerView)
        // Each result child is a group whose second child holds ListItem rows; the headlines from
        // all groups are joined into one list.
        fun found() = (0 until results.childCount).flatMap { ((results.getChildAt(it) as ViewGroup).getChildAt(1) as ViewGroup).let { g -> (0 until g.childCount).map { i -> (g.getChildAt(i) as ListItem).headline.text.toString() } } }
        assertEquals(listOf("Late Tram"), await(listOf("Late Tram")) { found() })

        val album = open(1, "Salt Roads")
        await(2) { album.rows().size }
        // Read from the adapter's list rather than the views, to reach the song's content URI.
        val song = (album.requireViewById<RecyclerView>(R.id.recyclerView).adapter as MediaItemAdapter).currentList[0] as SongRef
        // The song streams from the server's /Audio/ path and carries an api_key query parameter.
        assertTrue(song.contentUri.toString().startsWith("http://127.0.0.1:${jellyfin.port()}/Audio/"))
        assertFalse(song.contentUri.getQueryParameter("api_key").isNullOrEmpty())
    }

    @Test
    fun subsonicDateSortAndAnArtistsAlbums() {
        val activity = library(R.id.providerTypeSubsonic, subsonic.port())
        activity.requireViewById<ViewGroup>(R.id.tabs).getChildAt(1).performClick()
        val chip = activity.requireViewById<SortingChip>(R.id.sortingChip)
        fun pick(expected: String, rows: List<String>): List<String> {
            // Choosing the same menu entry toggles between descending and ascending, so at most
            // two rounds reach the wanted label, and clicks stop once it matches.
            repeat(2) {
                if (chip.text != expected) {
                    chip.performClick()
                    // The popup is driven through its shadow's listener, since Robolectric shows
                    // no menu to tap.
                    ShadowPopupMenu.getLatestPopupMenu().let { shadowOf(it).onMenuItemClickListener.onMenuItemClick(it.menu.findItem(R.id.sort_by_creation_date)) }
                }
            }
            assertEquals(expected, chip.text.toString())
            return await(rows) { activity.rows() }
        }
        // The first pick gives descending date order, and the second reverses it.
        assertEquals(listOf("Quiet Hours", "Night Lines", "Salt Roads"), pick("Date added ↓", listOf("Quiet Hours", "Night Lines", "Salt Roads")))
        assertEquals(listOf("Salt Roads", "Night Lines", "Quiet Hours"), pick("Date added ↑", listOf("Salt Roads", "Night Lines", "Quiet Hours")))
        // The artist's albums, latest first.
        val artist = open(2, "Nora Vale")
        assertEquals(listOf("Quiet Hours", "Night Lines"), await(listOf("Quiet Hours", "Night Lines")) { artist.rows() })
    }

    @Test
    fun settingsSwitchesAreSaved() {
        // Switches are found by the preference key set as their tag.
        fun switch(activity: Activity, key: String) = activity.window.decorView.findViewWithTag<Switch>(key)
        // A second activity reads the values back, so the test checks saved values and not the
        // state of one screen.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        idle()
        // The defaults are skip_silence off and playback_resumption on.
        assertFalse(switch(settings, "skip_silence").isChecked)
        assertTrue(switch(settings, "playback_resumption").isChecked)
        switch(settings, "skip_silence").performClick()
        switch(settings, "playback_resumption").performClick()
        val again = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        idle()
        // The new activity shows both switches flipped.
        assertTrue(switch(again, "skip_silence").isChecked)
        assertFalse(switch(again, "playback_resumption").isChecked)
    }
}
