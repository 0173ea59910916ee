package com.zalnelin.hindibollywoodringtone

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see README): runs the app in its host, Robolectric, against the ringtone-server
 * stand-in, then writes target/home.png and prints the texts on the screen. Not part of `mvn test`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val server = AppHost.startServer()
        println("ringtone server stand-in on port ${server.port()}")
        AppHost.grantPermissions()
        val home = AppHost.launchHome()
        val list = home.findViewById<RecyclerView>(R.id.rv_ring)!!
        AppHost.idleUntil { (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0 }
        val root = home.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/home.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen written to target/home.png")
        AppHost.texts(root).forEach { println("text: $it") }
        server.stop()
    }
}
