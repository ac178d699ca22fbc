/*
 * Drives the splash screen against the backend replacement and checks which activity it opens
 * next. It also checks what the splash stores, requests, logs and schedules, with varied country,
 * connectivity, stored state and backend replies.
 */
package com.belmevik.skool.activity

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import com.belmevik.skool.AddUnit
import com.belmevik.skool.AppOpenAdActivity
import com.belmevik.skool.AppRunner
import com.belmevik.skool.backend.FakeBackend
import com.belmevik.skool.dashboard.view.BottomNavigationActivity
import com.belmevik.skool.sharef.AppPreferenceManager
import com.belmevik.skool.staticmasterdata.Boards
import com.belmevik.skool.student.onboarding.SelectBoardActivity
import com.belmevik.skool.student.onboarding.SelectClassActivity
import com.belmevik.skool.teacher.servererror.ServerErrorActivity
import com.belmevik.skool.utils.Utils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonArray
import com.singular.sdk.Singular
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    /**
     * A var so that country() can swap in a runner built for another SIM country.
     */
    private var runner = AppRunner()
    /**
     * A getter and not a stored value, so it follows the runner that country() puts in place.
     */
    private val prefs get() = AppPreferenceManager.getInstanced(runner.app)

    @After
    fun close() = runner.close()

    private fun country(code: String) {
        // The old backend is shut down first; the new runner also resets the app's process-wide
        // state.
        runner.close()
        runner = AppRunner(code)
    }

    /**
     * Returns the class name of the next activity the splash starts, or null if none starts within
     * ten seconds.
     */
    private fun launchAndFollow(intent: Intent? = null): String? {
        if (intent == null) runner.launchSplash() else runner.launchSplash(intent)
        return runner.nextStarted()?.component?.className
    }

    @Test
    fun freshLaunchInIndiaStoresConfigAndOpensDashboard() {
        val launchedAt = System.currentTimeMillis()
        assertEquals(BottomNavigationActivity::class.java.name, launchAndFollow())
        val backend = runner.backend
        // The single token the backend issued is the one the app stored under token_type.
        assertEquals(backend.issuedTokens.single(), prefs.getString("token_type"))
        assertTrue(prefs.getString("global_config_response").contains("CBSE"))
        assertEquals("https://cdn.example.invalid/", prefs.getString("cdn_url"))
        assertEquals("https://cdn.example.invalid/images/splash_logo.png",
            runner.app.getSharedPreferences("splash", Context.MODE_PRIVATE).getString("imageUrl", null))
        assertTrue(prefs.getString("ads_list_response").isNotEmpty())
        assertEquals(backend.adsList.get("INTERSTITIAL_SETTING_BUTTON").asString, AddUnit.INTERSTITIAL_SETTING_BUTTON)
        assertEquals("IN", backend.ipChecks.first().get("country_code").asString)
        assertEquals("IN", prefs.getString("country_code"))
        // FIRST_OPEN is logged exactly once, and Singular gets only its first-open event.
        assertEquals(1, FirebaseAnalytics.loggedEvents.count { it == "FIRST_OPEN" })
        assertEquals(listOf("APP23_first_app_open"), Singular.events)
        val alarm = shadowOf(runner.app.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        // The one alarm fires about an hour after launch: 3,600,000 ms is sixty minutes, and the
        // extra 60,000 ms allows for the time the test takes to run.
        assertTrue(alarm.triggerAtTime - launchedAt in 3_600_000L..3_660_000L)
        // The board and class are stored even though the dashboard opens directly.
        assertEquals("CBSE", (prefs.getObject("boardData", Boards::class.java) as Boards).title)
        assertTrue(prefs.getString("classData").contains("\"8\""))
    }

    @Test
    fun blockedCountryOrNoConnectionStopBeforeAnyCall() {
        country("CN")
        assertEquals(IpCheckActivity::class.java.name, launchAndFollow())
        country("IN")
        // With no active network the splash shows its toast and sends nothing. The request count
        // is empty because country() gave this launch a new backend.
        shadowOf(runner.app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        runner.launchSplash()
        runner.idleUntil(2) { false }
        assertEquals("PLEASE_CHECK_INTERNET", ShadowToast.getTextOfLatestToast())
        assertTrue(runner.backend.requestCounts.isEmpty())
    }

    @Test
    fun unknownStoredTokenIsReplacedAfter401() {
        prefs.setString("token_type", "stale")
        assertEquals(BottomNavigationActivity::class.java.name, launchAndFollow())
        assertEquals(1, runner.backend.requestCount(FakeBackend.PATH_TOKEN))
        // The stale token costs one extra config request and one token request, and the newly
        // issued token replaces it.
        assertEquals(2, runner.backend.requestCount(FakeBackend.PATH_GLOBAL_CONFIG))
        assertEquals(runner.backend.issuedTokens.single(), prefs.getString("token_type"))
    }

    @Test
    fun configDecidesForcedUpdateAndSelectionScreens() {
        val config = runner.backend.config
        // The second updateApp entry holds the lowest allowed version: 43 forces the update, while
        // 42 lets the launch go on.
        config.getAsJsonArray("updateApp")[1].asJsonObject.addProperty("app_version_code", 43)
        assertEquals(ForceUpdateAppActivity::class.java.name, launchAndFollow())
        config.getAsJsonArray("updateApp")[1].asJsonObject.addProperty("app_version_code", 42)
        // More than one board opens board selection; a single board with several classes opens
        // class selection instead.
        config.add("app_selected_board", config.getAsJsonArray("board"))
        assertEquals(SelectBoardActivity::class.java.name, launchAndFollow())
        config.add("app_selected_board", JsonArray().apply { add(config.getAsJsonArray("board")[0]) })
        config.add("app_selected_class", config.getAsJsonArray("class"))
        assertEquals(SelectClassActivity::class.java.name, launchAndFollow())
    }

    @Test
    fun storedStageKeepsItsRoute() {
        // A stored stage of 2 routes to board selection, and the stage is left unchanged.
        prefs.setInt("stage", 2)
        assertEquals(SelectBoardActivity::class.java.name, launchAndFollow())
        assertEquals(2, prefs.getInt("stage"))
    }

    @Test
    fun deepLinkWithUnknownQuizCodeOpensDashboardWithServerMessage() {
        // The token is registered with the backend and also stored, so the splash starts with a
        // token the backend knows.
        runner.backend.issuedTokens.add("issued")
        prefs.setString("token_type", "issued")
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://belmevik.example/quiz/NOPE"))
            .setClass(runner.app, SplashActivity::class.java)
        assertEquals(BottomNavigationActivity::class.java.name, launchAndFollow(intent))
        assertEquals(1, runner.backend.requestCount(FakeBackend.PATH_QUIZ_BY_CODE + "NOPE"))
        // The not-found message arrives only after the lookup returns, so the test polls for the
        // toast.
        runner.idleUntil(2) { ShadowToast.getTextOfLatestToast() == FakeBackend.QUIZ_NOT_FOUND_MESSAGE }
        assertEquals(FakeBackend.QUIZ_NOT_FOUND_MESSAGE, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun ipCheckRefusalsLeaveTheApp() {
        // Refusing the device's country sends the app to IpCheckActivity; removing the last entry
        // takes IN off the list again.
        runner.backend.blockedCountries.add("IN")
        assertEquals(IpCheckActivity::class.java.name, launchAndFollow())
        runner.backend.blockedCountries.remove(runner.backend.blockedCountries.size() - 1)
        val backend = runner.backend
        // Only the IP-check path gets a 400 with an error body, and every other request still goes
        // to the backend's own dispatcher; that refusal opens ServerErrorActivity.
        backend.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path == FakeBackend.PATH_IP_CHECK) MockResponse().setResponseCode(400)
                    .setBody("""{"status_code":400,"message":"The ip must be a valid IP address."}""")
                else backend.dispatcher.dispatch(request)
        }
        assertEquals(ServerErrorActivity::class.java.name, launchAndFollow())
    }

    @Test
    fun oldUiGoesThroughAppOpenAdToDashboard() {
        // With the old bottom bar the splash goes to the app-open ad screen, and launching that
        // screen leads on to the dashboard.
        Utils.isBottomNavigationNewUi = false
        assertEquals(AppOpenAdActivity::class.java.name, launchAndFollow())
        runner.launch(AppOpenAdActivity::class.java)
        assertEquals(BottomNavigationActivity::class.java.name, runner.nextStarted()?.component?.className)
    }
}
