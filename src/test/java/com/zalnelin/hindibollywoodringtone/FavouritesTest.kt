/*
 * Checks that favourites persist and that the database layer keeps its schema and tag rules. The
 * first test marks a favourite in the home list, closes the database to act as a restart, opens
 * the favourites screen through the navigation handler, then removes the favourite there. The
 * second rebuilds the app's schema and alters one table at a time so SchemaDelegate must report
 * that table as invalid. The third runs tag queries through MediaRepository on rows written
 * directly. Because the database instance is cleared before and after each test, every test starts
 * by opening it afresh.
 */
package com.zalnelin.hindibollywoodringtone

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.database.MediaRepository
import app.database.schema.SchemaDelegate
import com.google.android.material.navigation.NavigationView
import com.zalnelin.hindibollywoodringtone.database.AppDb
import com.zalnelin.hindibollywoodringtone.database.AppDb_Impl
import com.zalnelin.hindibollywoodringtone.model.MediaData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.HomeFragment

@RunWith(RobolectricTestRunner::class)
class FavouritesTest {
    // A restart: the next getDatabase() opens a new instance on the same file.
    @Before @After fun restart() { AppDb.instance?.close(); AppDb.instance = null }

    /**
     * A getter, not a stored value, so every use after restart() fetches the newly opened
     * instance.
     */
    private val db get() = MediaRepository.getDatabase()!!

    /**
     * Reads only the laid-out children of the RecyclerView, which is enough for the short lists
     * here.
     */
    private fun RecyclerView.names() = (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.tv_ring_name)!!.text.toString() }

    @Test
    fun favouriteToggledInTheListShowsOnTheFavouritesScreenAfterARestart() {
        val server = AppHost.startServer()
        try {
            AppHost.grantPermissions()
            val home = AppHost.launchHome()
            val list = home.findViewById<RecyclerView>(R.id.rv_ring)!!
            // Waits for at least two rows so the list has finished its first load.
            AppHost.idleUntil { list.childCount > 1 }
            val fragment = home.supportFragmentManager.findFragmentById(R.id.home_fragment) as HomeFragment
            // The first shown item is captured before the tap, so its id and name can be checked
            // after the restart.
            val first = fragment.visibleMediaData[0]
            list.getChildAt(0).findViewById<View>(R.id.iv_ring_favourite)!!.performClick()
            // The player's favourite button follows the current track's (row 0) state
            AppHost.idleUntil { shadowOf(fragment.binding.ivPlayerExtra.drawable).createdFromResId == R.drawable.ic_favourite }
            // The favourite row is keyed by the media id.
            assertEquals(first.id, db.favouriteDao().findFavouriteData(first.id)!!.mediaid)

            // Closing and clearing the instance makes the favourites screen read through a new
            // connection, so the row must come from the file.
            restart()
            val favourites = home.findViewById<NavigationView>(R.id.navigation_view)!!.menu.findItem(R.id.nav_favourites)
            // Calls the activity's navigation handler directly instead of tapping the drawer.
            home.onNavigationItemSelected(favourites)
            AppHost.idleUntil { list.names() == listOf(first.name) }

            // On the favourites screen the heart tap removes the favourite, which empties that
            // list.
            list.getChildAt(0).findViewById<View>(R.id.iv_ring_favourite)!!.performClick()
            AppHost.idleUntil { fragment.binding.tvNoRecords.visibility == View.VISIBLE }
            assertEquals(null, db.favouriteDao().findFavouriteData(first.id))
            assertTrue(db.mediaDao().getFavourites().isEmpty())
        } finally {
            server.stop()
        }
    }

    @Test
    fun schemaDelegateAcceptsTheSchemaItCreatedAndRejectsADifferentTable() {
        // Works on the app's own database file through Room's open helper.
        val sql = db.openHelper.writableDatabase
        val delegate = SchemaDelegate(db as AppDb_Impl)
        // The untouched schema must validate before any table is altered.
        assertTrue(delegate.onValidateSchema(sql).isValid)
        // Each pair swaps one table: MediaData loses columns, FavouriteData gets a different
        // mediaid declaration and an autoincrement key, and TagData is dropped with nothing put
        // back.
        for ((table, create) in listOf(
            "MediaData" to "CREATE TABLE MediaData (id INTEGER PRIMARY KEY NOT NULL, name TEXT NOT NULL)",
            "FavouriteData" to "CREATE TABLE FavouriteData (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, mediaid TEXT NOT NULL)",
            "TagData" to null
        )) {
            // Dropping and recreating before each case resets everything else, so exactly one
            // table differs.
            delegate.dropAllTables(sql)
            delegate.createAllTables(sql)
            sql.execSQL("DROP TABLE $table")
            create?.let(sql::execSQL)
            val result = delegate.onValidateSchema(sql)
            assertFalse(table, result.isValid)
            // The mismatch message must start with the altered table's name.
            assertTrue(result.expectedFoundMsg!!.startsWith(table))
        }
    }

    @Test
    fun tagQueriesWorkOnTheMediaAndTagTables() = runBlocking {
        // Three media rows get ranks 1 to 3, which fixes the expected order of unfiltered results.
        db.mediaDao().insertAll((1..3).map { MediaData(it, "tone $it", rank = it.toLong()) })
        // Tags a single media row, id 2, with "love" through raw SQL.
        db.openHelper.writableDatabase.execSQL("INSERT INTO TagData (mediamapid, name, sequence, isSelected) VALUES (2, 'love', 0, 0)")
        // An empty tag list applies no filter and returns every row in rank order.
        assertEquals(listOf(1, 2, 3), MediaRepository.getMediaByTags(emptyList()).map { it.id })
        // A row matches if it has any of the given tags; "sad" matches nothing, so only id 2
        // remains.
        assertEquals(listOf(2), MediaRepository.getMediaByTags(listOf("love", "sad")).map { it.id })
        assertEquals(listOf("love"), MediaRepository.getAllTags())

        // Earlier media and tags stay.
        MediaRepository.updateTags(listOf("a", "b", "c"), listOf("b"))
        // After updateTags the name "b", which was passed in the second list, is not among the
        // tags, while "love" and the other new names are.
        assertEquals(setOf("love", "a", "c"), MediaRepository.getAllTags().toSet())
        assertEquals(listOf(2), MediaRepository.getMediaByTags(listOf("love")).map { it.id })

        // clearAll leaves no tags behind.
        MediaRepository.clearAll()
        assertTrue(MediaRepository.getAllTags().isEmpty())
    }
}
