package com.belmevik.skool.dashboard

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.core.view.children
import androidx.lifecycle.MutableLiveData
import com.belmevik.skool.*
import com.belmevik.skool.common.AppConstant
import com.belmevik.skool.common.AppConstant.PreferenceKey
import com.belmevik.skool.dashboard.view.*
import com.belmevik.skool.dashboard.view.fragment.*
import com.belmevik.skool.dialog.DialogRateUs
import com.belmevik.skool.sharef.AppPreferenceManager
import com.belmevik.skool.staticmasterdata.BaseResponse
import com.belmevik.skool.student.introquiz.fragment.BottomSheetConsentDialog
import com.belmevik.skool.student.leaderborad.fragment.LeaderBoardFragment
import com.belmevik.skool.token.Constant
import com.belmevik.skool.token.Constant.IntentData
import com.belmevik.skool.updateProfileApi.dataClass.BaseResponse as ProfileReply
import com.belmevik.skool.utils.Utils
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.singular.sdk.Singular
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class BottomNavigationActivityTest {
    private lateinit var runner: AppRunner
    private val prefs get() = AppPreferenceManager.getInstanced(runner.app)
    private val app get() = BelmevikSkoolApplication.application
    private val backend get() = runner.backend

    @Before fun setUp() { runner = AppRunner() }

    @After fun tearDown() = runner.close()

    /** What the splash leaves for [country]: groups, token, config, country code, ads where it allows them. */
    private fun launchedIn(country: String) {
        if (country != "IN") { runner.close(); runner = AppRunner(country) }
        CountyCheckAndGroupAssign.detectAndAssignCountry(runner.app, "AU")
        backend.issuedTokens.add("token-$country")
        prefs.setString(Constant.AppPreference.TOKEN_TYPE, "token-$country")
        val config = Gson().fromJson("""{"statusCode":200,"response":${backend.config}}""", BaseResponse::class.java)
        prefs.putObject(Constant.AppPreference.GLOBAL_CONFIG_RESPONSE, config)
        prefs.setString(PreferenceKey.COUNTRY_CODE, country)
        app.canShowAd = ServerConfig.groupIndiaApk || ServerConfig.groupTwoManagePreferencesApk
    }

    private fun open(vararg extras: Pair<String, String>) = Robolectric.buildActivity(BottomNavigationActivity::class.java,
        Intent(runner.app, BottomNavigationActivity::class.java).apply { extras.forEach { putExtra(it.first, it.second) } }).setup()

    private fun nav(a: BottomNavigationActivity) = a.findViewById<BottomNavigationView>(R.id.navigationView)
    private fun shown(a: BottomNavigationActivity) = a.supportFragmentManager.findFragmentById(R.id.container)
    private fun visibleTabs(a: BottomNavigationActivity) = nav(a).menu.children.filter { it.isVisible }.map { it.itemId }.toList()
    private fun tab(a: BottomNavigationActivity, id: Int) { nav(a).selectedItemId = id }
    private fun started(seconds: Long = 10) = runner.nextStarted(seconds)?.component?.className

    @Test
    fun opensOnHomeAndSwitchesTabsThroughTheInterstitial() {
        launchedIn("IN")
        val a = open().get()
        assertTrue(runner.idleUntil { shown(a) is HomeFragmentFragment })
        assertEquals(listOf("Math", "Science", "Hindi", "Computer Science", "English", "Geography"),
            AppRunner.visibleTexts(shown(a)!!.requireView().findViewById(R.id.llSubjects)))
        assertEquals(listOf(R.id.navigation_home, R.id.navigation_mixn_match), visibleTabs(a))

        AppOpenAdManager.isShowingAd = true // another full-screen ad: the tab waits for the ad manager
        tab(a, R.id.navigation_mixn_match)
        runner.idleUntil(2) { nav(a).menu.getItem(2).isEnabled }
        assertTrue(shown(a) is HomeFragmentFragment)
        AppOpenAdManager.isShowingAd = false
        tab(a, R.id.navigation_mixn_match)
        assertTrue(runner.idleUntil { shown(a) is MixMatchFragment })
        tab(a, R.id.navigation_leaderboard)
        assertTrue(runner.idleUntil { shown(a) is LeaderBoardFragment && nav(a).visibility == View.GONE })
        tab(a, R.id.navigation_stats)
        assertEquals(MyStatsActivity::class.java.name, started())

        Utils.isBottomNavigationNewUi = false
        assertEquals(4, visibleTabs(open().get()).size)
    }

    @Test
    fun backOnHomeToastsThenFinishesWithinTwoSeconds() {
        launchedIn("IN")
        val a = open().get()
        a.onBackPressed()
        assertEquals(a.getString(R.string.press_back), ShadowToast.getTextOfLatestToast())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        a.onBackPressed()
        assertFalse(a.isFinishing)
        a.onBackPressed()
        assertTrue(a.isFinishing)
    }

    @Test
    fun pathAndCommingFromExtrasOpenTheirScreen() {
        launchedIn("IN")
        val mix = open("path" to "quiz_mixnmatch").get()
        assertTrue(runner.idleUntil { shown(mix) is MixMatchFragment })

        IntentData.PARAM_SUBJECT_ID = "stale"
        IntentData.PARAM_CHAPTER_ID = "stale"
        val board = open("path" to "quiz_leaderboard", "subject_id" to " ").get()
        assertTrue(runner.idleUntil { shown(board) is LeaderBoardFragment && nav(board).visibility == View.GONE })
        assertEquals(listOf("-1", "-1"), listOf(IntentData.PARAM_SUBJECT_ID, IntentData.PARAM_CHAPTER_ID))

        val info = open("commingfrom" to "info").get()
        assertTrue(runner.idleUntil { shown(info) is MixMatchFragment })
        assertTrue(nav(info).menu.findItem(R.id.navigation_mixn_match).isChecked)

        open("commingfrom" to "share")
        val chooser = runner.nextStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Invite your friends"))
    }

    @Test
    fun rateUsPathAndStoredRouteAreFollowedOnce() {
        launchedIn("IN")
        val rate = open("path" to "quiz_st_rate_us")
        assertEquals(DialogRateUs::class.java.name, started())
        rate.pause().resume()
        assertNull(started(1))

        AppConstant.NAVIGATION_ROUTE = "My_Stat"
        val routed = open("path" to "")
        assertEquals(MyStatsActivity::class.java.name, started())
        routed.newIntent(routed.get().intent)
        assertNull(started(1))
    }

    @Test
    fun launchIsReportedOnceForIndia() {
        launchedIn("IN")
        prefs.setBoolean("is_guest_login_register", true)
        open()
        assertTrue(runner.idleUntil { backend.appLaunches.isNotEmpty() })
        val report = backend.appLaunches.single()
        assertEquals("a1b2c3d4e5f60718", report["device_id"].asString)
        assertTrue(report["is_guest"].asBoolean && !prefs.getBoolean("is_guest_login_register"))

        val again = open().get()
        runner.idleUntil(3) { backend.ipChecks.size == 2 }
        runner.idleUntil(1) { false }
        assertEquals(1, backend.appLaunches.size)

        backend.issuedTokens.add("token-login") // a sign-in replaced the token: a 200 profile reports with it
        backend.issuedTokens.remove("token-IN")
        prefs.setString(Constant.AppPreference.TOKEN_TYPE, "token-login")
        (again.homeViewModel.profileResponse as MutableLiveData).value = ProfileReply(200)
        assertTrue(runner.idleUntil { backend.appLaunches.size == 2 })
    }

    @Test
    fun newIntentIsFollowedWithoutObservingTwice() {
        launchedIn("IN")
        val dashboard = open()
        dashboard.newIntent(Intent(runner.app, BottomNavigationActivity::class.java).putExtra("commingfrom", "share"))
        assertEquals(Intent.ACTION_CHOOSER, runner.nextStarted()?.action)
        val toasts = ShadowToast.shownToastCount()
        (dashboard.get().homeViewModel.errorMessage as MutableLiveData).value = "offline"
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
    }

    @Test
    fun groupThreeOptInSendsAdIdStartsSingularSavesToken() {
        launchedIn("GB")
        UserMessagingPlatform.formPurposeConsents = "1111001011"
        open()
        assertTrue(runner.idleUntil { backend.consentStatuses.isNotEmpty() && backend.firebaseTokens.isNotEmpty() })
        val consent = backend.consentStatuses.single()
        assertEquals("OPT_IN", consent["status"].asString)
        assertEquals(AdvertisingIdClient.getAdvertisingIdInfo(runner.app).id, consent["ga_id"].asString)
        assertEquals(FirebaseMessaging.getInstance().token.result, backend.firebaseTokens.single()["token"].asString)
        assertTrue(Singular.isInitialized && Singular.isTracking)
        assertTrue(Utils.isOptIN(runner.app) && app.canShowAd)
    }

    @Test
    fun groupThreeOtherAnswerAfterOptInSendsOptOut() {
        launchedIn("GB")
        prefs.setConsentStatus(true) // an earlier opt-in
        prefs.setString(PreferenceKey.GAID, "earlier-gaid")
        prefs.setBoolean(PreferenceKey.IS_CONSENT_ALLOW_DENY, true)
        UserMessagingPlatform.formPurposeConsents = "0000000000"
        open()
        assertTrue(runner.idleUntil { backend.consentStatuses.isNotEmpty() })
        val consent = backend.consentStatuses.single()
        assertEquals(listOf("OPT_OUT", "earlier-gaid"), listOf(consent["status"].asString, consent["ga_id"].asString))
        assertFalse(prefs.getConsentStatus() || Utils.isOptIN(runner.app) || Singular.isTracking)
    }

    @Test
    fun groupFourConsentSheetOncePerProcessAllowOptsIn() {
        launchedIn("RU")
        val dashboard = open()
        assertEquals(BottomSheetConsentDialog::class.java.name, started())
        dashboard.pause().resume()
        assertNull(started(1))

        val sheet = runner.launch(BottomSheetConsentDialog::class.java)
        sheet.findViewById<Button>(R.id.btnAllow).performClick()
        assertTrue(Utils.isOptIN(runner.app) && app.canShowAd && sheet.isFinishing)
    }
}
