package com.belmevik.skool.settingsPage

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmevik.skool.AppRunner
import com.belmevik.skool.CountyCheckAndGroupAssign
import com.belmevik.skool.GoogleMobileAdsConsentManager
import com.belmevik.skool.R
import com.belmevik.skool.activity.PrivacyPolicyActivity
import com.belmevik.skool.common.AppConstant.PreferenceKey
import com.belmevik.skool.dashboard.view.BottomNavigationActivity
import com.belmevik.skool.dashboard.view.MyStatsActivity
import com.belmevik.skool.dialog.*
import com.belmevik.skool.faq.FAQActivity
import com.belmevik.skool.settingsPage.modifydetails.ModifyStudentBoardClassActivity
import com.belmevik.skool.sharef.AppPreferenceManager
import com.belmevik.skool.staticmasterdata.BaseResponse
import com.belmevik.skool.staticmasterdata.Boards
import com.belmevik.skool.staticmasterdata.Classes
import com.belmevik.skool.student.introquiz.activity.ManageDataPreferenceActivity
import com.belmevik.skool.token.Constant
import com.belmevik.skool.updateProfileApi.dataClass.*
import com.belmevik.skool.utils.Utils
import com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus
import com.google.android.ump.UserMessagingPlatform
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import kotlin.reflect.KClass

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private lateinit var runner: AppRunner
    private lateinit var splash: Activity
    private val started get() = shadowOf(RuntimeEnvironment.getApplication())
    private val dash = BottomNavigationActivity::class.java.name
    private val prefs get() = AppPreferenceManager.getInstanced(runner.app)

    @Before
    fun setUp() {
        runner = AppRunner()
        splash = runner.launchSplash()
        assertTrue(runner.idleUntil(30) {
            generateSequence { started.nextStartedActivity }
                .any { it.component?.className == dash }
        })
        generateSequence { started.nextStartedActivity }.count()
    }

    @After
    fun tearDown() = runner.close()

    private fun open() = Robolectric.buildActivity(SettingsActivity::class.java).setup()
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.manageShown() = shown(R.id.tvManageYourDataHeading).also { assertEquals(it, shown(R.id.tvManageYourDataText)) }

    private fun country(code: String) {
        shadowOf(runner.app.getSystemService(TelephonyManager::class.java)).setSimCountryIso(code.lowercase())
        CountyCheckAndGroupAssign.detectAndAssignCountry(runner.app, "AU")
    }

    private fun signIn() {
        Robolectric.setupContentProvider(PicassoProvider::class.java, "${runner.app.packageName}.com.squareup.picasso")
        val subjects = arrayListOf(OptedSubject(11, "Maths"), OptedSubject(12, "Science"))
        val user = Users("Ananya Krishnan", "3", subjects, UserDetail(board = 2, school = 3))
        prefs.putObject("UPDATE_PROFILE_DATA", BaseResponse(200, "ok", ProfileData(user)))
    }

    @Test
    fun guestSeesGuestBoardClassAndVersionWithoutAccountRows() {
        prefs.putObject("boardData", Boards(3, "Maharashtra State Board"))
        prefs.putObject("classData", Classes(5, "5"))
        Utils.isBottomNavigationNewUi = false
        val c = open()
        val a = c.get()
        assertEquals("Guest", a.text(R.id.tvUsername))
        assertEquals("Maharashtra State Board", a.text(R.id.tvBoard))
        assertEquals("5th Class", a.text(R.id.tvClass))
        listOf(R.id.tvLogoutHeading, R.id.tvLogoutText, R.id.tvDeleteAccountHeading).forEach { assertFalse(a.shown(it)) }
        assertEquals("1.3", a.text(R.id.tvAppVersionText))

        assertFalse("one class", a.shown(R.id.ivEditClass))
        val config = prefs.getObject(Constant.AppPreference.GLOBAL_CONFIG_RESPONSE, BaseResponse::class.java) as BaseResponse
        config.response!!.app_selected_class = arrayListOf(Classes(5, "5"), Classes(6, "6"))
        prefs.putObject(Constant.AppPreference.GLOBAL_CONFIG_RESPONSE, config)
        c.pause().resume()
        assertTrue("several classes", a.shown(R.id.ivEditClass))
        assertEquals("one ADD tile after a resume", 1, a.findViewById<RecyclerView>(R.id.gridView).adapter!!.itemCount)
    }

    @Test
    fun signedInUserSeesProfileSchoolSubjectsAndAvatar() {
        signIn()
        val c = open()
        val a = c.get()
        assertEquals("Ananya Krish...", a.text(R.id.tvUsername))
        assertEquals("ICSE", a.text(R.id.tvBoard))
        assertEquals("Add Your School", a.text(R.id.tvSchool))
        assertEquals("You are logged in as Ananya Krishnan", a.text(R.id.tvLogoutText))
        assertTrue(a.shown(R.id.tvLogoutHeading) && a.shown(R.id.tvDeleteAccountHeading))
        assertEquals(listOf("Maths", "Science", "ADD"), AppRunner.visibleTexts(a.findViewById(R.id.gridView)))
        assertEquals("https://cdn.example.invalid/avatars/avatar_3.png", prefs.getString(PreferenceKey.updateprofilePhoto))

        prefs.setString("FROM_SCHOOL", "true")
        c.pause().resume()
        assertEquals("St. Mary's Convent School", a.text(R.id.tvSchool))
        assertEquals(listOf("Maths", "Science", "ADD"), AppRunner.visibleTexts(a.findViewById(R.id.gridView)))
    }

    @Test
    @Suppress("DEPRECATION")
    fun eachRowOpensItsScreen() {
        signIn()
        val a = open().get()
        fun opens(id: Int): Intent {
            a.click(id)
            return runner.nextStarted()!!
        }
        fun policy(id: Int) = opens(id).also {
            assertEquals(PrivacyPolicyActivity::class.java.name, it.component?.className)
        }.getStringExtra(PreferenceKey.COMMING_FROM)
        assertEquals(PreferenceKey.TERM_CONDITION, policy(R.id.tvTermsOfUseText))
        assertEquals(PreferenceKey.PRIVECY_POLICY, policy(R.id.tvPrivacyPolicyText))
        assertEquals(PreferenceKey.COOKIES_POLICEY, policy(R.id.tvCookiPolicy))

        val share = opens(R.id.tvInviteFriendsText)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val body = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(body, body.startsWith("Belmevik Skool is more fun with friends"))
        assertTrue(body, body.endsWith("https://play.google.com/store/apps/details?id=com.belmevik.skool"))

        mapOf<Int, KClass<*>>(
            R.id.tvFaqText to FAQActivity::class, R.id.tvSupportText to DialogShareFeedback::class,
            R.id.tvRateUsText to DialogRateUs::class, R.id.tvLogoutText to DialogLogout::class,
            R.id.tvDeleteAccountHeading to DialogDeleteAccount::class, R.id.ivAddSchool to DialogSelectSchool::class,
            R.id.ivEditBoard to ModifyStudentBoardClassActivity::class, R.id.llNamePhoto to DialogAvatar::class,
            R.id.ivClose to BottomNavigationActivity::class,
        ).forEach { (id, type) -> assertEquals(type.java.name, opens(id).component?.className) }
        a.onBackPressed()
        assertEquals(dash, runner.nextStarted()?.component?.className)

        shadowOf(runner.app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        a.click(R.id.tvFaqText)
        assertNull(started.nextStartedActivity)
        assertEquals("PLEASE_CHECK_INTERNET", ShadowToast.getTextOfLatestToast())

        a.click(R.id.tvStats)
        assertNull("stats waits for the interstitial", started.nextStartedActivity)
        assertEquals(MyStatsActivity::class.java.name, runner.nextStarted()?.component?.className)
        assertNull("stats opens once", runner.nextStarted(1))
    }

    @Test
    fun manageYourDataRowFollowsTheGroupRule() {
        fun settings(code: String, flag: String? = null): SettingsActivity {
            country(code)
            flag?.let { prefs.setBoolean(it, true) }
            return open().get()
        }
        assertFalse(settings("IN").manageShown())
        assertFalse(settings("RU").manageShown())
        assertTrue(settings("RU", "IS_CONSENT_ALLOW_DENY").manageShown())
        val us = settings("US")
        assertTrue(us.manageShown())
        us.click(R.id.tvManageYourDataText)
        assertEquals(ManageDataPreferenceActivity::class.java.name, runner.nextStarted()?.component?.className)
        assertFalse(settings("US", "IS_CONSENT_CLICK_ON_OK").manageShown())
    }

    @Test
    fun groupThreeShowsThePrivacyFormAndReportsItsAnswer() {
        country("GB")
        fun consentUpdate(options: PrivacyOptionsRequirementStatus) {
            UserMessagingPlatform.privacyOptionsRequirement = options
            var done = false
            GoogleMobileAdsConsentManager.getInstance(runner.app).gatherConsent(splash) { done = true }
            assertTrue(runner.idleUntil { done })
        }
        consentUpdate(PrivacyOptionsRequirementStatus.NOT_REQUIRED)
        val c = open()
        assertFalse(c.get().manageShown())
        consentUpdate(PrivacyOptionsRequirementStatus.REQUIRED)
        c.pause().resume()
        assertTrue(c.get().manageShown())

        val sent = runner.backend.consentStatuses
        UserMessagingPlatform.formPurposeConsents = "1111001011"
        c.get().click(R.id.tvManageYourDataText)
        assertTrue(runner.idleUntil { sent.size == 1 })
        UserMessagingPlatform.formPurposeConsents = "1100000000"
        c.get().click(R.id.tvManageYourDataHeading)
        assertTrue(runner.idleUntil { sent.size == 2 })
        assertEquals(listOf("OPT_IN", "OPT_OUT"), sent.map { it["status"].asString })
        assertEquals("GB", sent[1]["country_code"].asString)
    }
}
