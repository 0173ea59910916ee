/*
 * Follows the app's launch path: SplashActivity starts HomeActivity and finishes, and HomeActivity
 * hosts a HomeFragment that must also be there after the activity is recreated.
 */
package com.zalnelin.hindibollywoodringtone

import android.os.Looper
import com.zalnelin.hindibollywoodringtone.activity.HomeActivity
import com.zalnelin.hindibollywoodringtone.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.HomeFragment

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun launcherReachesHomeWithTheHomeFragment() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Idling runs the splash screen's posted work, which is what starts the next activity.
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(splash).nextStartedActivity
        // The started intent must name HomeActivity.
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        // Building HomeActivity from the splash's own intent keeps any extras it carries.
        val screen = Robolectric.buildActivity(HomeActivity::class.java, next).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.get().supportFragmentManager.findFragmentById(R.id.home_fragment) is HomeFragment)

        // The system recreates the screen from its saved state, as after a rotation.
        val home = screen.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The fragment must be restored in the same container after recreation, not dropped.
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.home_fragment) is HomeFragment)
    }
}
