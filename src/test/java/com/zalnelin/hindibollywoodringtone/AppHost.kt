package com.zalnelin.hindibollywoodringtone

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.ads2.PrefsHolder
import com.zalnelin.hindibollywoodringtone.activity.HomeActivity
import com.zalnelin.hindibollywoodringtone.activity.SplashActivity
import com.zalnelin.hindibollywoodringtone.app.App
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.RingtoneServer
import java.io.File
import java.time.Duration

/** Host-side helpers shared by the tests and the start command (not part of the app). */
object AppHost {
    val app: App get() = RuntimeEnvironment.getApplication() as App

    /** Starts the ringtone-server stand-in on a free loopback port and points the app's base URL at it. */
    fun startServer(folder: File = File("stubs/server/media")): RingtoneServer {
        val server = RingtoneServer.start(0, folder, app.getString(R.string.catalogue_path), app.getString(R.string.catalogue_key))
        PrefsHolder.preferences.edit().putString("base_url", "http://127.0.0.1:${server.port()}/").commit()
        return server
    }

    /** The permissions a user grants at the app's prompt (contacts). */
    fun grantPermissions() = shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)

    /** Runs the main looper, its clock moving on, until [done] holds (background work may run meanwhile). */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    /** Starts the launcher activity as Android does and follows it to HomeActivity. */
    fun launchHome(): HomeActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(splash).nextStartedActivity
        return Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
    }

    /** The texts of the visible TextViews under [view], in layout order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
