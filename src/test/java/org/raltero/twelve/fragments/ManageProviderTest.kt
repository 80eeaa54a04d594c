/*
 * Drives MainActivity under Robolectric against a local SubsonicServer to check that a server
 * provider can be added, edited and deleted, and that a malformed URL is refused. The helpers
 * chain together: selector opens the provider dialog and waits for a row, edit long-presses that
 * row and opens the saved form, save fills the form and taps save, and libraryShown waits for the
 * library tabs. Before each test the READ_MEDIA_AUDIO permission is granted and MediaStoreProvider
 * is registered under the "media" authority. The server is stopped after each test. Because
 * loading happens off the main looper, every check polls through await rather than reading once.
 */
package org.raltero.twelve.fragments

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import mediastore.MediaStoreProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.raltero.twelve.MainActivity
import org.raltero.twelve.R
import org.raltero.twelve.ui.views.ListItem
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import servers.SubsonicServer

@RunWith(RobolectricTestRunner::class)
class ManageProviderTest {
    /**
     * Port 0 lets the server take any free port, so save builds the URL from server.port() instead
     * of a fixed number.
     */
    private val server = SubsonicServer(0)
    /**
     * Lazy, so the activity is only built on first use inside a test, after registerMediaStore has
     * granted the permission and registered the provider.
     */
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    @Before
    fun registerMediaStore() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
    }

    @After
    fun stopServer() = server.stop()

    // Idles the main looper (the calls run off it) until read gives expected, and returns its last value.
    private fun <T> await(expected: T, read: () -> T): T {
        // Reads once up front, so a value that already matches still goes through at least one
        // idle before the loop can break.
        var value = read()
        // At most 1000 rounds with a 10 ms sleep each, about 10 seconds plus idle time. On a
        // timeout the last value is returned, so the caller's assertEquals reports what was
        // actually seen.
        for (i in 0 until 1000) {
            shadowOf(Looper.getMainLooper()).idle()
            value = read()
            if (value == expected) break
            Thread.sleep(10)
        }
        return value
    }

    private fun dialogRows(): List<TextView> {
        shadowOf(Looper.getMainLooper()).idle()
        // Expects the dialog's content frame to hold one ViewGroup whose children are all TextView
        // rows; any other child type fails the cast.
        val list = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        return (0 until list.childCount).map { list.getChildAt(it) as TextView }
    }

    // Opens the provider selector and returns the row named name once the list (loaded off the main thread) holds it.
    private fun selector(name: String): TextView {
        activity.requireViewById<View>(R.id.providerButton).performClick()
        // The polled result is ignored here. If the name never appears, first on the next line
        // throws NoSuchElementException.
        await(true) { dialogRows().any { it.text == name } }
        return dialogRows().first { it.text == name }
    }

    private fun field(id: Int) = activity.requireViewById<EditText>(id)

    /**
     * The URL defaults to the local server's address; badUrlIsRefused passes its own.
     */
    private fun save(name: String, password: String, url: String = "http://127.0.0.1:${server.port()}") {
        field(R.id.name).setText(name)
        field(R.id.url).setText(url)
        field(R.id.username).setText("demo")
        field(R.id.password).setText(password)
        activity.requireViewById<View>(R.id.save).performClick()
    }

    // Long-pressing a server in the selector shows its information; tapping that opens the saved provider's form.
    private fun edit(name: String) {
        selector(name).performLongClick()
        // The long press replaces the list with the provider's information, which must come down
        // to exactly one row; single() throws for zero or several rows.
        await(1) { dialogRows().size }
        dialogRows().single().performClick()
        // The form fills in asynchronously, so this waits until the name field shows the
        // provider's name.
        assertEquals(name, await(name) { field(R.id.name).text.toString() })
    }

    /**
     * Returns false after the polling runs out, which makes the callers' assertEquals(true, ...)
     * fail.
     */
    private fun libraryShown() = await(true) { activity.findViewById<View>(R.id.tabs) != null }

    @Test
    fun providerIsAddedEditedAndDeleted() {
        selector(activity.getString(R.string.provider_add)).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        save("Home", "secret")
        assertEquals(true, libraryShown())

        // From here the server only accepts "changed", while the stored provider still holds
        // "secret". The form must show that old password before it is replaced.
        server.setPassword("changed")
        edit("Home")
        assertEquals("secret", field(R.id.password).text.toString())
        save("Studio", "changed")
        assertEquals(true, libraryShown())
        selector("Studio").performClick()
        // Taps the second tab. Its rows are expected to be the server's three album headlines.
        activity.requireViewById<ViewGroup>(R.id.tabs).getChildAt(1).performClick()
        val albums = listOf("Night Lines", "Quiet Hours", "Salt Roads")
        // Returns null until the RecyclerView exists. await keeps polling until the headline list
        // equals albums.
        fun albums() = await(albums) {
            activity.findViewById<ViewGroup>(R.id.recyclerView)?.let { list ->
                (0 until list.childCount).map { (list.getChildAt(it) as ListItem).headline.text.toString() }
            }
        }
        assertEquals(albums, albums())

        // The library follows the edits of the provider that it shows, and goes back to the local one when it is deleted.
        server.setPassword("again")
        edit("Studio")
        save("Studio", "again")
        assertEquals(true, libraryShown())
        activity.requireViewById<ViewGroup>(R.id.tabs).getChildAt(1).performClick()
        assertEquals(albums, albums())
        edit("Studio")
        activity.requireViewById<View>(R.id.delete).performClick()
        assertEquals(true, libraryShown())
        // After deleting the provider that was on show, the repository's source must fall back to
        // a MediaRepository.
        val local = (RuntimeEnvironment.getApplication() as org.raltero.twelve.TwelveApplication).mediaRepository.sourceFlow
        assertEquals(true, await(true) { local.value is app.media.MediaRepository })
        // Only the local entry and the add row should be left in the selector.
        val left = listOf("Local", activity.getString(R.string.provider_add))
        activity.requireViewById<View>(R.id.providerButton).performClick()
        assertEquals(left, await(left) { dialogRows().map { it.text.toString() } })
    }

    @Test
    fun badUrlIsRefused() {
        selector(activity.getString(R.string.provider_add)).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // "not a url" is saved through the same form, which must stay open and show the error text
        // instead of loading a library.
        save("Home", "secret", "not a url")
        assertEquals("Invalid URL", activity.requireViewById<TextView>(R.id.error).text.toString())
    }
}
