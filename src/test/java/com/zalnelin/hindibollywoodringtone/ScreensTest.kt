/*
 * Robolectric tests that drive the home screen through its promo dialog, feedback dialog,
 * navigation drawer and back handling. A server from AppHost is started before each test and
 * stopped after it. App.currentScreen is also reset to "" after each test, so a screen chosen in
 * one test does not leak into the next. Activities come from Robolectric.buildActivity or
 * AppHost.launchHome, and each outgoing intent is read back with
 * shadowOf(activity).nextStartedActivity. The pick and click helpers fire a drawer menu entry or a
 * dialog view by id, and fail with a NullPointerException if the view is absent.
 */
package com.zalnelin.hindibollywoodringtone

import android.app.Dialog
import android.content.Intent
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.ads2.PrefsHolder
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.zalnelin.hindibollywoodringtone.AppHost.idleUntil
import com.zalnelin.hindibollywoodringtone.activity.HomeActivity
import com.zalnelin.hindibollywoodringtone.activity.SplashActivity
import com.zalnelin.hindibollywoodringtone.app.App
import com.zalnelin.hindibollywoodringtone.model.ReData
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.RingtoneServer
import unnamed.WallpaperFragment

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    lateinit var server: RingtoneServer

    @Before fun start() { server = AppHost.startServer() }

    @After fun stop() { server.stop(); App.currentScreen = "" }

    /**
     * Runs the menu item's action through the navigation view's menu with flags 0, as if the entry
     * were chosen, without the drawer having to be open.
     */
    private fun HomeActivity.pick(id: Int) =
        findViewById<NavigationView>(R.id.navigation_view)!!.menu.performIdentifierAction(id, 0)

    private fun Dialog.click(id: Int) = findViewById<View>(id)!!.performClick()

    @Test
    fun notificationPromoGoesThroughSplashAndItsButtonOpensTheLink() {
        val link = "https://example.com/app"
        val extras = Intent().putExtra("click_action", "REFERAL_APP").putExtra("title", "New app")
            .putExtra("description", "Try it").putExtra("applink", link)
            .putExtra("image", "http://127.0.0.1:${server.port()}/media/Dhol_Beat.png")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, extras).setup().get()
        // Lets the splash screen's posted work run, so it has started its next activity before
        // that activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(splash).nextStartedActivity
        // Home is built from the exact intent the splash started, so the promo extras only reach
        // home if the splash forwarded them.
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        val dialog = home.dialog!!
        // The dialog's texts appear in this order: the title extra, the description extra, then
        // the button label.
        assertEquals(listOf("New app", "Try it", "Open"), AppHost.texts(dialog.window!!.decorView))
        dialog.click(R.id.btn_promo_action)
        val view = shadowOf(home).nextStartedActivity
        // Comparing pairs checks both the action and the data URI in one assertion.
        assertEquals(Intent.ACTION_VIEW to link, view.action to view.dataString)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun feedbackNeedsTextThenSendsTheMail() {
        val home = AppHost.launchHome()
        home.pick(R.id.nav_feedback)
        val dialog = ShadowDialog.getLatestDialog()
        // With the field still empty, this click must show the feedback_blank toast and leave the
        // dialog open.
        dialog.click(R.id.btn_send_feedback)
        assertEquals(home.getString(R.string.feedback_blank), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        dialog.findViewById<EditText>(R.id.et_feedback)!!.setText("Great app")
        dialog.click(R.id.btn_send_feedback)
        val mail = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals(home.getString(R.string.feedback_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
        val text = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        // Passing text as the message makes a failure print the whole mail body, which must hold
        // both the typed words and "MODEL".
        assertTrue(text, "Great app" in text && "MODEL" in text)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun menuOpensDrawerWhoseEntrySwitchesScreenAndBackFollowsTheIcon() {
        val home = AppHost.launchHome()
        val drawer = home.findViewById<DrawerLayout>(R.id.drawer_layout)!!
        home.findViewById<View>(R.id.iv_menu)!!.performClick()
        // Drawing runs the drawer's slide (the host draws no frames by itself).
        fun open() = home.window.decorView.draw(Canvas()).let { drawer.isDrawerOpen(GravityCompat.START) }
        idleUntil { open() }
        home.pick(R.id.nav_wallpapers)
        idleUntil { !open() }
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.home_fragment) is WallpaperFragment)
        // With false passed here, the first back press must not finish the activity but restore
        // the icon tagged "menu"; only the second back press finishes it.
        home.updateTitle("Player", false)
        home.onBackPressed()
        assertFalse(home.isFinishing)
        assertEquals("menu", home.findViewById<View>(R.id.iv_menu)!!.tag)
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }

    @Test
    fun savedPromoShowsOnResumeAndItsCloseFinishes() {
        val promo = ReData("Saved app", "Saved text", "", "https://example.com/saved")
        // commit writes synchronously, so the saved list is in the preferences before home is
        // launched and reads it on resume.
        PrefsHolder.preferences.edit().putString("ReData", Gson().toJson(listOf(promo))).commit()
        val home = AppHost.launchHome()
        val dialog = home.dialog!!
        assertEquals("Saved app", AppHost.texts(dialog.window!!.decorView)[0])
        // Closing a saved promo finishes the whole activity, not just the dialog.
        dialog.click(R.id.iv_promo_close)
        assertTrue(home.isFinishing)
    }
}
