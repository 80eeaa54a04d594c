/*
 * Builds the app's database under its file name, writes one playlist through the DAO and reads it
 * back from the DAO's observable list. The file is then opened separately, read-only, with the
 * platform SQLite API. This checks the exact set of tables, leaving out the tables that Android,
 * SQLite autoincrement and Room's own bookkeeping create.
 */
package org.raltero.twelve.database

import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TwelveDatabaseTest {
    @Test
    fun opensWithItsEightTablesAndKeepsAPlaylist() {
        val context = RuntimeEnvironment.getApplication()
        val database = TwelveDatabase.build(context, "twelve_database")
        // The returned id is the row key that the listed playlist must report.
        val id = database.playlistDao.create("Road trip")

        // first() takes the first emitted list, so runBlocking returns as soon as the list is
        // available.
        val playlists = runBlocking { database.playlistDao.all.first() }
        assertEquals(listOf(id to "Road trip"), playlists.map { it.id to it.name })

        val file = context.getDatabasePath("twelve_database").path
        // The file is read through the platform API, apart from the app's own database object.
        SQLiteDatabase.openDatabase(file, null, SQLiteDatabase.OPEN_READONLY).use { sqlite ->
            val tables = sqlite.rawQuery(
                "SELECT name FROM sqlite_master WHERE type = ? AND name NOT IN (?, ?, ?)",
                arrayOf("table", "android_metadata", "sqlite_sequence", "room_master_table"),
            ).use { cursor -> generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toSet() }
            // A set comparison ignores order, and any extra or missing table fails the test.
            assertEquals(
                setOf(
                    "Favorite", "Playlist", "PlaylistItemCrossRef", "ResumptionItem", "ResumptionPlaylist",
                    "JellyfinProvider", "SubsonicProvider", "LocalMediaStats",
                ),
                tables,
            )
        }
    }
}
