/*
 * Walks the app from its launcher intent for at most eight screens. It prints each screen's class
 * and visible texts and saves a PNG when the screen has been laid out, then prints the served
 * request counts and the logged analytics and Singular events.
 */
package com.belmevik.skool

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.google.firebase.analytics.FirebaseAnalytics
import com.singular.sdk.Singular
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (README): the app from its launcher intent against the backend replacement, following each
 * screen it opens and printing its class and texts; a PNG of each screen goes to target/screenshots/.
 * Country: -Dstart.country=IN (default).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val runner = AppRunner(System.getProperty("start.country") ?: "IN")
        println("Backend replacement at ${runner.backend.url}")
        var activity: Activity? = runner.launchSplash()
        var screen = 0
        // The walk stops when no new activity starts within five seconds, or after eight screens,
        // so a screen loop cannot run forever.
        while (activity != null && screen < 8) {
            screen++
            val current = activity
            // Always idles three seconds so the screen settles before it is printed.
            runner.idleUntil(3) { false }
            show(current, screen)
            val next = runner.nextStarted(5)
            activity = next?.component?.let { runner.launch(Class.forName(it.className).asSubclass(Activity::class.java), next) }
        }
        println("Requests served: ${runner.backend.requestCounts}")
        println("Analytics events: ${FirebaseAnalytics.loggedEvents}")
        println("Singular events: ${Singular.events}")
        runner.close()
    }

    private fun show(activity: Activity, screen: Int) {
        val root = activity.window.decorView
        println("Screen $screen: ${activity.javaClass.name}")
        println("  texts: ${AppRunner.visibleTexts(root)}")
        // createBitmap rejects zero sizes, so a view that has not been measured gets no
        // screenshot.
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // The file name is the screen number and the simple class name, for example
            // 2-BottomNavigationActivity.png for a second screen of that class.
            val png = File("target/screenshots/$screen-${activity.javaClass.simpleName}.png").apply { parentFile!!.mkdirs() }
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("  screenshot: $png")
        }
    }
}
