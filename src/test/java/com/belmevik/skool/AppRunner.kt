package com.belmevik.skool

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belmevik.skool.backend.FakeBackend
import com.belmevik.skool.common.AppConstant
import com.belmevik.skool.utils.Utils
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import com.singular.sdk.Singular
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Test and start support: the backend replacement on this machine, the app's process-wide state reset,
 * and a main looper driven until the app has done what it waits for.
 */
class AppRunner(country: String = "IN") {
    /**
     * Started here so its url exists before the app reads it.
     */
    val backend = FakeBackend().apply { start() }
    val app: Context = RuntimeEnvironment.getApplication()

    init {
        // Sends all of the app's calls to the fake backend. It must be set before any activity
        // builds a client.
        ServerConfig.BASE_URL = backend.url
        // The tests expect the backend and preferences to show this country in upper case, e.g.
        // "IN".
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimCountryIso(country.lowercase())
        // A fixed ANDROID_ID keeps device ids the same across runs.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // Process-wide state outlives a single test in one JVM, so each runner resets it.
        Utils.isBottomNavigationNewUi = true
        AppConstant.NAVIGATION_ROUTE = ""
        AppOpenAdManager.isShowingAd = false
        RewardedVideoAdManager.mRewardAdded = null
        UserMessagingPlatform.reset()
        Singular.reset()
        FirebaseAnalytics.loggedEvents.clear()
    }

    /** Runs the main looper (advancing its clock) until [done] holds or [seconds] of real time pass. */
    fun idleUntil(seconds: Long = 10, done: () -> Boolean): Boolean {
        // The deadline is in real time, not looper time. Work on other threads, such as the
        // backend and IO calls, needs wall time to finish.
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < deadline) {
            // Each round moves the looper clock 100 ms so delayed posts fire. Ten real seconds can
            // advance that clock much further.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            // Gives other threads time between rounds.
            Thread.sleep(10)
        }
        return false
    }

    /** The next activity the app started, waiting for it. */
    fun nextStarted(seconds: Long = 10): Intent? {
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so each call yields a later start.
        idleUntil(seconds) { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next != null }
        return next
    }

    /**
     * setup() takes the activity through create, start and resume.
     */
    fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /** Launches the splash from the launcher intent. */
    fun launchSplash(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!): Activity {
        // Builds whatever activity the launcher intent names, so tests follow the manifest.
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return launch(type, intent)
    }

    /**
     * Call after each test so the backend's port is freed.
     */
    fun close() = backend.shutdown()

    companion object {
        /** The texts shown on screen, in layout order. */
        fun visibleTexts(view: View): List<String> = when {
            // A hidden view hides its whole subtree, whether INVISIBLE or GONE.
            view.visibility != View.VISIBLE -> emptyList()
            // Buttons are TextViews, so their labels are included.
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
