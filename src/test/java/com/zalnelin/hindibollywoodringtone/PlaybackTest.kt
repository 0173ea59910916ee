/*
 * Drives the home screen's player against a local RingtoneServer. The tests register a 7000 ms
 * duration for each local file path with ShadowMediaPlayer, tap rows, and wait until the
 * fragment's player is playing. They then check the downloaded bytes, the title, the time and the
 * play/pause icons, and that the player still works after the view is rebuilt or the screen is
 * switched. A unit test covers formatTime. Another calls the download coroutine directly to check
 * how it handles a body whose declared length differs from its size.
 */
package com.zalnelin.hindibollywoodringtone

import android.view.View
import android.widget.ImageView
import com.google.android.material.navigation.NavigationView
import com.zalnelin.hindibollywoodringtone.activity.HomeActivity
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import retrofit2.Response
import unnamed.DownloadFileCoroutine
import unnamed.HomeFragment
import unnamed.WallpaperFragment
import java.io.File
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class PlaybackTest {
    /** Runs [block] on the home fragment with the stand-in server up. */
    private fun withHome(block: (HomeFragment) -> Unit) {
        // The player follows the device's rules: a call on a released player throws.
        ShadowMediaPlayer.setCreateListener { _, shadow -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE) }
        // The server is stopped in finally, so a failing assertion does not leave its port open.
        val server = AppHost.startServer()
        try {
            AppHost.grantPermissions()
            block(AppHost.launchHome().supportFragmentManager.findFragmentById(R.id.home_fragment) as HomeFragment)
        } finally {
            server.stop()
        }
    }

    /**
     * Gives the resource id the ImageView's drawable was made from, so icons can be compared by
     * resource.
     */
    private fun icon(view: ImageView) = shadowOf(view.drawable).createdFromResId

    @Test
    fun tappingRowDownloadsAndPlaysAndControlsMoveAndToggle() = withHome { f ->
        val dir = File(AppHost.app.filesDir, AppHost.app.getString(R.string.app_name))
        // The binding is read once here and is replaced when the view is rebuilt below.
        val b = f.binding
        // Needs more than two rows because next and previous use the second item.
        AppHost.idleUntil { b.rvRing.childCount > 2 }
        val items = f.visibleMediaData
        // Each downloaded file is stored under its media id; MediaInfo(7000, 0) gives a 7000 ms
        // duration with no preparation delay, so prepare completes at once.
        for (m in items) ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource(File(dir, "${m.id}").path), ShadowMediaPlayer.MediaInfo(7000, 0))
        // Tapping a row downloads the file and then starts playback.
        b.rvRing.getChildAt(0).performClick()
        AppHost.idleUntil { f.mediaPlayer.isPlaying }
        // The catalogue's media path is relative to the server's stub folder.
        val served = File("stubs/server/" + items[0].mediapath).readBytes()
        assertArrayEquals(served, File(dir, "${items[0].id}").readBytes())
        assertEquals(items[0].name, b.tvTitle.text.toString())
        assertEquals(R.drawable.ic_volume_pause_, icon(b.ivPlayPause))
        // 7000 ms shows as "0:07".
        assertEquals("0:07", b.tvTotalTime.text.toString())

        // Every 30th next/previous shows an ad first, so the title may move a turn later.
        b.ivNext.performClick()
        // Also waits for loading to finish, so the assertion below sees the file for the second
        // item.
        AppHost.idleUntil { "${b.tvTitle.text}" == items[1].name && !f.isLoading && f.mediaPlayer.isPlaying }
        assertEquals(File(dir, "${items[1].id}"), f.currentFile)
        b.ivPrevious.performClick()
        AppHost.idleUntil { "${b.tvTitle.text}" == items[0].name && f.mediaPlayer.isPlaying }

        // The toggle acts at once with no idling, and both the main and bottom buttons change
        // their icon.
        b.ivPlayPause.performClick()
        assertFalse(f.mediaPlayer.isPlaying)
        assertEquals(R.drawable.ic_volume_play, icon(b.ivPlayPause))
        assertEquals(R.drawable.ic_volume_play, icon(b.ivBottomPlayPause))
        b.ivPlayPause.performClick()
        assertTrue(f.mediaPlayer.isPlaying)
        assertEquals(R.drawable.ic_volume_pause_, icon(b.ivPlayPause))
        assertEquals(R.drawable.ic_volume_pause_, icon(b.ivBottomPlayPause))

        // A view made again (detached, then attached) plays on a new player.
        f.parentFragmentManager.run { beginTransaction().detach(f).commitNow(); beginTransaction().attach(f).commitNow() }
        // After the view is rebuilt, f.binding points to the new view, so the list is read again.
        AppHost.idleUntil { f.binding.rvRing.childCount > 0 }
        f.binding.rvRing.getChildAt(0).performClick()
        // Tapping a row again must give a playing player on the new view.
        AppHost.idleUntil { f.mediaPlayer.isPlaying }
    }

    @Test
    fun ringtonesAndFavouritesAfterWallpapersShowTheirListAndPlay() {
        withHome { first ->
            val home = first.requireActivity() as HomeActivity
            val dir = File(AppHost.app.filesDir, AppHost.app.getString(R.string.app_name))
            AppHost.idleUntil { first.binding.rvRing.childCount > 0 }
            val tone = first.visibleMediaData[0]
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(File(dir, "${tone.id}").path), ShadowMediaPlayer.MediaInfo(7000, 0))
            // Marks the first tone as a favourite so the favourites screen has exactly one row.
            first.binding.rvRing.getChildAt(0).findViewById<View>(R.id.iv_ring_favourite)!!.performClick()
            fun shown() = home.supportFragmentManager.findFragmentById(R.id.home_fragment)
            // Selects a drawer item through the activity's handler, not by tapping.
            fun pick(id: Int) = home.onNavigationItemSelected(home.findViewById<NavigationView>(R.id.navigation_view)!!.menu.findItem(id))
            for (screen in listOf(R.id.nav_ringtones, R.id.nav_favourites)) {
                // Visiting wallpapers first makes the next pick build a new HomeFragment in place
                // of the old one.
                pick(R.id.nav_wallpapers)
                AppHost.idleUntil { shown() is WallpaperFragment }
                pick(screen)
                // A new HomeFragment each time, so its binding and player are fresh.
                val f = shown() as HomeFragment
                // Once the screen's catalogue load is in: Ringtones lists it all, Favourites the favourite.
                AppHost.idleUntil { f.allMediaData.size > 1 && f.binding.rvRing.childCount > 0 }
                // Ringtones must show the whole catalogue; favourites must show only the tone
                // marked above.
                val names = if (screen == R.id.nav_ringtones) f.allMediaData.map { it.name } else listOf(tone.name)
                assertEquals(names, f.visibleMediaData.map { it.name })
                f.binding.rvRing.getChildAt(0).performClick()
                AppHost.idleUntil { f.mediaPlayer.isPlaying }
                // In both cases row 0 is the same tone, so the title is the tone's name.
                assertEquals(tone.name, f.binding.tvTitle.text.toString())
            }
        }
    }

    @Test
    fun formatTimeShowsMinutesAndPaddedSeconds() {
        // Minutes are not carried into hours: 3725000 ms is 3725 s, which is 62 min 5 s, giving
        // "62:05". Seconds are always two digits.
        assertEquals(
            listOf("0:00", "0:05", "1:05", "10:00", "62:05"),
            listOf(0L, 5000L, 65000L, 600000L, 3725000L).map { HomeFragment.formatTime(it) })
    }

    @Test
    fun downloadWritesBodyOnlyWhenItsLengthAgrees() = withHome { f ->
        val file = File(AppHost.app.cacheDir, "tone")
        // Runs the download step on a three-byte body whose declared length is the argument,
        // writing to file for fragment f.
        fun run(declared: Long) = DownloadFileCoroutine(
            Response.success(Buffer().write(byteArrayOf(1, 2, 3)).asResponseBody(null, declared)), file, f, null
        ).invokeSuspend(Unit)
        // A declared length that is shorter or longer than the body makes the write fail with
        // IOException.
        for (declared in listOf(2L, 4L)) {
            assertTrue(runCatching { run(declared) }.exceptionOrNull() is IOException)
        }
        // A matching length writes the file, and so does -1, which means the length is unknown.
        for (declared in listOf(3L, -1L)) {
            // Deleting first means the bytes checked next were written in this round.
            file.delete()
            run(declared)
            assertArrayEquals(byteArrayOf(1, 2, 3), file.readBytes())
            // A successful download becomes the fragment's current file.
            assertEquals(file, f.currentFile)
        }
    }
}
