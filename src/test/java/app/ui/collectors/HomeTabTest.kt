/*
 * Drives the home tab under Robolectric, with the MediaStoreProvider registered as "media" and
 * audio-read permission granted before each test. Two tests start MainActivity and read its
 * visible texts by polling. texts() idles the main looper, walks the view tree through collect(),
 * and stops once a predicate holds. Play counts are written straight into the LocalMediaStats
 * table so that a most-played section appears. The third test fills HomeSectionsSuspend's inputs
 * by hand and compares the order of its random sections with a shuffle computed from today's day
 * of year.
 */
package app.ui.collectors

import android.Manifest
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.data.SuccessResult
import app.media.HomeSectionsSuspend
import app.model.HomeSection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.raltero.twelve.MainActivity
import org.raltero.twelve.TwelveApplication
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    @Before
    fun setUp() {
        Robolectric.setupContentProvider(mediastore.MediaStoreProvider::class.java, "media")
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
    }

    /**
     * A getter rather than a stored value, because Robolectric creates a fresh application for
     * every test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as TwelveApplication

    // The library screen as the program starts it; its first tab is the home tab.
    private fun start(): View = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView

    // Visible texts in view order, waiting (the lists load off the main thread) until `until` holds.
    private fun texts(root: View, until: (List<String>) -> Boolean): List<String> {
        // Declared outside the loop so the last reading is returned if the condition never holds,
        // and the caller's assertion then shows what was on screen.
        var seen = emptyList<String>()
        // 500 rounds with a 20 ms sleep allow about 10 seconds of waiting.
        repeat(500) {
            // Runs main-thread work that is waiting, such as results posted back from background
            // loading.
            shadowOf(Looper.getMainLooper()).idle()
            seen = mutableListOf<String>().also { collect(root, it) }
            if (until(seen)) return seen
            Thread.sleep(20)
        }
        return seen
    }

    private fun collect(view: View, out: MutableList<String>) {
        // A view that is not visible ends the walk for its whole subtree, so texts inside hidden
        // containers are never collected.
        if (view.visibility != View.VISIBLE) return
        // Empty TextViews are skipped, so blank views add no entries.
        if (view is TextView && view.text.isNotEmpty()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    @Test
    fun homeShowsRandomSectionsThenMostPlayedAlbumsInPlayCountOrder() {
        val root = start()
        // Waits for the last random header, then drops every text before "Random albums", so
        // anything above the sections is left out.
        val first = texts(root) { "Random genres" in it }.dropWhile { it != "Random albums" }
        // Only headers starting with Random or Most are kept; before any play counts exist, no
        // most-played header may appear.
        assertEquals(listOf("Random albums", "Random artists", "Random genres"), first.filter { it.startsWith("Random") || it.startsWith("Most") })
        // The three entries after the genres header are compared as a set, because the random
        // order changes from day to day.
        assertEquals(setOf("Ambient", "Electronic", "Folk"), first.dropWhile { it != "Random genres" }.drop(1).take(3).toSet())

        // Lighthouse (Coastline) twice, Late Train (After Hours) five times, Salt Air (Coastline) once.
        val database = app.database
        // Pairs of media id and play count: id 3 gets 2 plays, id 5 gets 5 and id 2 gets 1, so the
        // album totals are After Hours 5 and Coastline 2 + 1 = 3.
        for ((id, count) in listOf(3 to 2, 5 to 5, 2 to 1)) {
            // Rows are keyed by the full content URI string, e.g. the audio media URI with "/3"
            // appended.
            val uri = "${MediaStore.Audio.Media.EXTERNAL_CONTENT_URI}/$id"
            database.execWrite("INSERT INTO LocalMediaStats (audio_uri, play_count) VALUES (?, ?)", arrayOf(uri, count), "LocalMediaStats")
        }
        val shown = texts(root) { "Most played albums" in it }.dropWhile { it != "Most played albums" }
        // After Hours (5 plays) comes before Coastline (3 plays); each album is followed by its
        // artist-and-year line, and the random sections come after the most-played section.
        assertEquals(listOf("Most played albums", "After Hours", "City Pulse · 2021", "Coastline", "Harbor Lights · 2019", "Random albums"), shown.take(6))
    }

    @Test
    fun emptyLibraryShowsNothingToShow() {
        // Every row is deleted before the activity starts, so the home tab has no media to build
        // sections from.
        app.contentResolver.delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null)
        val shown = texts(start()) { "Nothing to show" in it }
        // The empty message must show, and no random header may appear next to it.
        assertTrue("Nothing to show" in shown && shown.none { it.startsWith("Random") })
    }

    // The random sections are shuffled with the day of year as seed: the same order all day, another the next day.
    @Test
    fun randomSectionsKeepTheirOrderForTheDay() {
        val albums = (1..9).toList()
        // Built fresh on each call, so that two calls show whether the order holds; the first and
        // fourth inputs are empty and the second and third hold the same nine values.
        fun sections() = HomeSectionsSuspend(5, null, 0).apply {
            first = SuccessResult(emptyList<Any>())
            second = SuccessResult(albums)
            third = SuccessResult(albums)
            fourth = SuccessResult(emptyList<Any>())
        }.s(Unit) as SuccessResult<List<HomeSection>>
        val today = sections().data!!
        // Only two sections result, so the inputs that were empty produce no section.
        assertEquals(listOf("random_albums", "random_artists"), today.map { it.id })
        assertEquals(today.map { it.items }, sections().data!!.map { it.items })
        // The shuffle keeps every element: the set is unchanged although the order may differ.
        assertEquals(albums.toSet(), today[0].items.toSet())

        // The day of year runs from 1 to 365, or to 366 in a leap year.
        val day = java.time.LocalDate.now().dayOfYear
        fun shuffled(d: Int) = k3.j_2.E0(albums, android.support.v4.media.session.b_2.a(d))
        assertEquals(shuffled(day), today[0].items)
        // day % 365 + 1 gives a different day: day 40 gives 41, and day 365 wraps to 1.
        assertNotEquals(shuffled(day), shuffled(day % 365 + 1))
    }
}
