/*
 * Loads the ringtone catalogue from a local RingtoneServer into the home list and checks three
 * outcomes: the rows shown, the fallback when the catalogue is empty or fails verification, and
 * search. Each test points the app's base URL at a server, grants the contacts permissions,
 * launches the home screen, then polls the list's visible texts until the expected row count
 * appears. The database instance is closed and cleared before and after every test, so no
 * favourite or media row carries over. Servers are stopped at the end of each test.
 */
package com.zalnelin.hindibollywoodringtone

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.EditText
import app.ads2.PrefsHolder
import app.database.MediaRepository
import com.zalnelin.hindibollywoodringtone.activity.HomeActivity
import com.zalnelin.hindibollywoodringtone.database.AppDb
import com.zalnelin.hindibollywoodringtone.model.FavouriteData
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.RingtoneServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CatalogueTest {
    @get:Rule val tmp = TemporaryFolder()

    /**
     * Makes a new temporary folder holding one copy of the same wav per name, saved as name plus
     * ".wav", so entries differ only by file name; with no names the folder is empty.
     */
    private fun folder(vararg names: String) = tmp.newFolder().also { dir ->
        names.forEach { File("stubs/server/media/Dhol_Beat.wav").copyTo(File(dir, "$it.wav")) }
    }

    /**
     * Fails at once with a null-pointer error if the id is not in the current layout.
     */
    private fun HomeActivity.v(id: Int) = findViewById<View>(id)!!

    /**
     * Only visible, non-blank TextViews are collected, so hidden parts of a row add nothing.
     */
    private fun HomeActivity.rows() = AppHost.texts(v(R.id.rv_ring))

    private fun HomeActivity.visible(id: Int) = v(id).visibility == View.VISIBLE

    /** Launches the home screen and waits until its list shows [count] rows. */
    private fun home(count: Int): HomeActivity {
        // Permissions come before the launch, so the contacts prompt does not stop the home screen
        // from loading.
        AppHost.grantPermissions()
        val home = AppHost.launchHome()
        // Waits on the exact count rather than any rows, so a half-filled list is not asserted on.
        AppHost.idleUntil { home.rows().size == count }
        return home
    }

    // Each test starts on an empty database and leaves none open.
    @Before @After fun freshDb() { AppDb.instance?.close(); AppDb.instance = null }

    @Test
    fun listShowsTheServedCatalogueInRankOrderWithItsFavourites() {
        // The folder is given out of name order; the next assertion expects the list sorted, with
        // underscores shown as spaces and the extension dropped.
        val server = AppHost.startServer(folder("C_Zulu", "A_Mango", "B_Alpha"))
        val db = MediaRepository.getDatabase()!!
        // A favourite for media id 2 is stored before launch; the icons assertion expects it on
        // the second row (B Alpha).
        db.favouriteDao().insertFavourite(FavouriteData(0, 2))
        val home = home(3)
        assertEquals(listOf("A Mango", "B Alpha", "C Zulu"), home.rows())
        assertEquals(false, home.visible(R.id.ll_server_error))
        // Media id 3 is expected to be C Zulu.
        assertEquals("C Zulu", db.mediaDao().getMediaById(3)!!.name)
        // Reads the heart icon of each of the first three laid-out rows as the drawable resource
        // it was made from.
        val icons = (0..2).map { i -> shadowOf((home.v(R.id.rv_ring) as ViewGroup).getChildAt(i).findViewById<ImageView>(R.id.iv_ring_favourite)!!.drawable).createdFromResId }
        assertEquals(listOf(R.drawable.ic_favourite_border, R.drawable.ic_favourite, R.drawable.ic_favourite_border), icons)
        server.stop()
    }

    @Test
    fun emptyOrUnverifiableCatalogueFallsBackToTheBuiltInEntries() {
        // Passing an empty folder gives a catalogue with no entries.
        val empty = AppHost.startServer(folder())
        // This server is given its own path and key rather than the app's resource values, so the
        // app must reject its catalogue with the HMAC toast.
        val forged = RingtoneServer.start(0, File("stubs/server/media"), "ringtones", "A".repeat(43) + "=")
        // The empty case runs first because it expects no toast at all; a toast from the forged
        // case would otherwise still be the latest.
        for ((server, toast) in listOf(empty to null, forged to "The catalogue failed its HMAC check")) {
            // Redirects the app to each server in turn, overwriting the URL that startServer set
            // for the empty one.
            PrefsHolder.preferences.edit().putString("base_url", "http://127.0.0.1:${server.port()}/").commit()
            val home = home(3)
            // On either failure the list shows the built-in names and the server-error bar is
            // visible.
            assertEquals(PrefsHolder.names.toList(), home.rows())
            assertEquals(true, home.visible(R.id.ll_server_error))
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
            server.stop()
        }
    }

    @Test
    fun searchNarrowsByNameAndBackRestores() {
        val server = AppHost.startServer()
        // Five rows come from the default media folder.
        val home = home(5)
        home.v(R.id.iv_search).performClick()
        assertEquals(true, home.visible(R.id.ll_search))
        val search = home.v(R.id.et_search) as EditText
        // Both rows matching "ta" are expected, and Tabla matches only if case is ignored.
        search.setText("ta")
        AppHost.idleUntil { home.rows() == listOf("Sitar Riff", "Tabla Loop") }
        search.setText("zzz")
        // No match shows the no-records text and hides the list.
        AppHost.idleUntil { home.visible(R.id.tv_no_records) && !home.visible(R.id.rv_ring) }
        // Back closes the search bar, clears the query and brings back the full list.
        home.v(R.id.iv_back).performClick()
        AppHost.idleUntil { home.rows().size == 5 }
        assertEquals(false, home.visible(R.id.ll_search))
        assertEquals("", search.text.toString())
        assertEquals(false, home.visible(R.id.tv_no_records))
        server.stop()
    }
}
