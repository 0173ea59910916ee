/*
 * Robolectric tests for the wallpaper screens: the drawer's grid, the viewer activity, the
 * slideshow dialog fragment and the offline notice. They use five images that the RingtoneServer
 * from AppHost serves under /media/. urls builds those images' addresses in the order of names,
 * and the grid adapter's list and the viewer and slideshow extras must match that order exactly.
 * setShownPage clicks the set-wallpaper button on the visible page. It then checks the bitmap
 * Robolectric recorded as the system wallpaper against the same PNG decoded from disk. After each
 * test, reset clears App.currentScreen and tears down Glide, so neither the chosen screen nor
 * Glide's state carries into the next test.
 */
package com.zalnelin.hindibollywoodringtone

import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.google.android.material.navigation.NavigationView
import com.zalnelin.hindibollywoodringtone.AppHost.app
import com.zalnelin.hindibollywoodringtone.AppHost.idleUntil
import com.zalnelin.hindibollywoodringtone.activity.HomeActivity
import com.zalnelin.hindibollywoodringtone.activity.WallpaperDialogActivity
import com.zalnelin.hindibollywoodringtone.app.App
import com.zalnelin.hindibollywoodringtone.fragment.SlideshowDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.WallpaperAdapter

@RunWith(RobolectricTestRunner::class)
class WallpapersTest {
    /**
     * These names must match the PNG files in stubs/server/media, since setShownPage decodes the
     * expected image from there by currentItem.
     */
    private val names = listOf("Dhol_Beat", "Flute_Tune", "Shehnai_Call", "Sitar_Riff", "Tabla_Loop")

    @After
    fun reset() {
        App.currentScreen = ""
        Glide.tearDown()
    }

    /**
     * The list is wrapped in ArrayList so it can go into intent extras and bundles as a
     * Serializable and compare equal to what is read back.
     */
    private fun urls(port: Int) = ArrayList(names.map { "http://127.0.0.1:$port/media/$it.png" })

    /**
     * Gives the bitmap Robolectric's WallpaperManager shadow holds for the system wallpaper, or
     * null while none has been set.
     */
    private fun wallpaper() = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM)

    // Clicks the set-wallpaper button of the page the pager shows; that page's image becomes the wallpaper.
    private fun setShownPage(pager: ViewPager) {
        // A ViewPager keeps neighbouring pages as children too; the shown page's left edge, minus
        // the pager's scroll, equals the padding, e.g. page width 1080 at item 3 gives left 3240
        // and scrollX 3240, so 0 matches a padding of 0.
        pager.children.first { it.left - pager.scrollX == pager.paddingLeft }
            .requireViewById<TextView>(R.id.btn_set_wallpaper).performClick()
        // Setting the wallpaper may finish later, so the test waits until a bitmap is recorded.
        idleUntil { wallpaper() != null }
        // For example, currentItem 3 picks names[3], so Sitar_Riff.png is the expected image.
        val shown = BitmapFactory.decodeFile("stubs/server/media/${names[pager.currentItem]}.png")
        assertTrue(wallpaper()!!.sameAs(shown))
    }

    @Test
    fun drawerListsServedImagesAndATapOpensTheViewer() {
        val server = AppHost.startServer()
        AppHost.grantPermissions()
        val home = AppHost.launchHome()
        // Waits until the ringtone list has items, so the home screen has finished its first load
        // before the screen is switched.
        idleUntil { (home.requireViewById<RecyclerView>(R.id.rv_ring).adapter?.itemCount ?: 0) > 0 }
        val nav = home.requireViewById<NavigationView>(R.id.navigation_view)
        home.onNavigationItemSelected(nav.menu.findItem(R.id.nav_wallpapers))
        // Runs the fragment transaction now, so rv_wallpaper exists when it is looked up.
        home.supportFragmentManager.executePendingTransactions()
        val grid = home.requireViewById<RecyclerView>(R.id.rv_wallpaper)
        // The tap below targets the second cell, so the test waits until it exists and its image
        // has loaded.
        idleUntil { grid.childCount > 1 && grid.getChildAt(1).requireViewById<ImageView>(R.id.iv_wallpaper).drawable != null }
        assertEquals(urls(server.port()), (grid.adapter as WallpaperAdapter).list)

        grid.getChildAt(1).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(WallpaperDialogActivity::class.java.name, intent.component!!.className)
        // Tapping the cell at index 1 must pass 1 as position, along with the whole list in served
        // order.
        assertEquals(1, intent.getIntExtra("position", -1))
        assertEquals(urls(server.port()), intent.getSerializableExtra("data"))
        server.stop()
    }

    @Test
    fun viewerCounterFollowsPagingAndSetsTheWallpaper() {
        val server = AppHost.startServer()
        val intent = Intent(app, WallpaperDialogActivity::class.java)
            .putExtra("position", 1).putExtra("data", urls(server.port())).putExtra("isFromGallery", true)
        val viewer = Robolectric.buildActivity(WallpaperDialogActivity::class.java, intent).setup().get()
        val counter = viewer.requireViewById<TextView>(R.id.tv_counter)
        // The counter shows position + 1 over the list size: position 1 of five images reads "2 of
        // 5".
        assertEquals("2 of 5", counter.text.toString())
        val pager = viewer.requireViewById<ViewPager>(R.id.view_pager)
        // Switching without animation changes the page at once, so the counter must already read
        // "4 of 5".
        pager.setCurrentItem(3, false)
        assertEquals("4 of 5", counter.text.toString())
        setShownPage(pager)
        viewer.requireViewById<ImageView>(R.id.iv_close).performClick()
        assertTrue(viewer.isFinishing)
        server.stop()
    }

    @Test
    fun slideshowOpensOnTheGivenPositionAndSetsTheWallpaper() {
        val server = AppHost.startServer()
        // A plain FragmentActivity hosts the fragment, so only the fragment's own code is
        // exercised.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val slideshow = SlideshowDialogFragment()
        slideshow.arguments = android.os.Bundle().apply {
            putInt("position", 2); putSerializable("data", urls(server.port())); putBoolean("isFromGallery", true)
        }
        slideshow.show(host.supportFragmentManager, null)
        // show commits asynchronously, so the view exists only after the looper has run.
        idleUntil { slideshow.view != null }
        val pager = slideshow.requireView().requireViewById<ViewPager>(R.id.view_pager)
        assertEquals(2, pager.currentItem)
        // Position 2 gives "3 of 5" by the same position + 1 rule as the viewer.
        assertEquals("3 of 5", slideshow.requireView().requireViewById<TextView>(R.id.tv_counter).text.toString())
        setShownPage(pager)
        slideshow.requireView().requireViewById<ImageView>(R.id.iv_close).performClick()
        // Dismissal also happens later, so the test waits for the dialog to be cleared.
        idleUntil { slideshow.dialog == null }
        server.stop()
    }

    @Test
    fun offlineShowsTheNoInternetNotice() {
        // A null active network makes the device look offline.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        // This makes the home activity open the wallpaper screen at creation.
        App.currentScreen = "wallpaperfragment"
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(home.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast())
        // Offline, the grid is left with no adapter, so no image request is made.
        assertNull(home.requireViewById<RecyclerView>(R.id.rv_wallpaper).adapter)
    }
}
