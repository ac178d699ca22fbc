package com.belmevik.skool.common

import android.content.Context
import com.belmevik.skool.BelmevikSkoolApplication
import com.belmevik.skool.ServerConfig
import com.belmevik.skool.sharef.AppPreferenceManager
import com.belmevik.skool.utils.Event
import com.belmevik.skool.utils.Utils
import com.google.firebase.analytics.FirebaseAnalytics
import com.singular.sdk.Singular
import com.singular.sdk.SingularConfig
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * App-wide keys and the launch, consent and SDK start rules that the screens share.
 */
object AppConstant {
    /**
     * Preference keys. The values are what is stored, so changing one loses the saved data.
     */
    object PreferenceKey {
        const val COUNTRY_CODE = "country_code"
        const val FIRST_OPEN = "FIRST_OPEN"
        const val FIRST_CHECK_TIME = "first_check_time"
        const val GAID = "gaid"
        const val QUIZ_APP_FIRST_LAUNCH = "quiz_app_first_launch"
        const val ROLE_SELECTION_STATUS = "role_selection_status"
        const val isUniqueLaunchForSended = "isUniqueLaunchForSended"
        const val ipCheckResponse = "ipCheckResponse"
        const val countryIsValid = "countryIsValid"
        const val countrycheckdialog = "countrycheckdialog"
        const val ipcheckactivityopen = "ipcheckactivityopen"
        const val CHECK_QUIZ_MODE = "check_quiz_mode"
        const val COMMING_FROM = "COMMING_FROM"
        const val TERM_CONDITION = "TERM_CONDITION"
        const val PRIVECY_POLICY = "PRIVECY_POLICY"
        const val COOKIES_POLICEY = "COOKIES_POLICEY"
        const val SCHOOLNAME = "school_name"
        const val SCHOOL_SELECTION = "school_selection"
        const val SELECTED_BOARD_NAME = "selected_board_name"
        const val updateprofilePhoto = "updateprofilePhoto"
        const val IS_CONSENT_ALLOW_DENY = "IS_CONSENT_ALLOW_DENY"
        const val IS_CONSENT_CLICK_ON_OK = "IS_CONSENT_CLICK_ON_OK"
        const val LAUNCH_DAY = "launch_day"
        const val LAUNCH_COUNT_OF_DAY = "launch_count_of_day"
        const val TIME_COUNTER_SCREEN = "time_counter_screen"
        const val TIME_COUNTER_START = "time_counter_start"

        /** Mix and match state, kept in memory only. */
        var SUBJECT_POSITION_MIXNMATCH: Int = 0
        var chapterPositionList: ArrayList<Int> = ArrayList()
        var fromEdit: Boolean = false
    }

    /** Set by the splash; validCountryCode runs it once the version check passes. */
    var listener: (() -> Unit)? = null
    /** A route for the dashboard to follow once, when it is opened without a path extra. */
    var NAVIGATION_ROUTE = ""

    private const val SINGULAR_API_KEY = "YOUR_SINGULAR_API_KEY"
    private const val SINGULAR_SECRET = "YOUR_SINGULAR_SECRET"

    /**
     * Counts today's launches and logs the first, second and third launch of the day.
     */
    fun checkOneDay(context: Context) {
        val preferences = AppPreferenceManager.getInstanced(context)
        // The day key uses the device's time zone and ASCII digits, so the count restarts at local
        // midnight.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date())
        // A new day, or no stored day, starts at 1. The same day adds one, so a third launch
        // stores 3.
        val count = if (preferences.getString(PreferenceKey.LAUNCH_DAY) == today) {
            preferences.getInt(PreferenceKey.LAUNCH_COUNT_OF_DAY) + 1
        } else 1
        preferences.setString(PreferenceKey.LAUNCH_DAY, today)
        preferences.setInt(PreferenceKey.LAUNCH_COUNT_OF_DAY, count)
        // Launches after the third are still counted but not logged.
        when (count) {
            1 -> BelmevikSkoolApplication.application.logFirebaseEvent(Event.first_App_launch_of_the_day_on_dashboard)
            2 -> BelmevikSkoolApplication.application.logFirebaseEvent(Event.second_App_launch_of_the_day_on_dashboard)
            3 -> BelmevikSkoolApplication.application.logFirebaseEvent(Event.third_App_launch_of_the_day_on_dashboard)
        }
    }

    /** The launch may be reported for the India group, elsewhere only after an opt-in. */
    fun appLaunchApiCall(context: Context): Boolean = ServerConfig.groupIndiaApk || Utils.isOptIN(context)

    /** Groups three and four ask for consent. */
    fun showConsentDialog(): Boolean = ServerConfig.groupThreeConsonantPopupApk || ServerConfig.groupFourBanGAApk

    /** Starts Singular for the India group or after an opt-in. */
    fun callSingularSdk(context: Context) {
        // This is the same rule as appLaunchApiCall. The flag is set only after init returns.
        if (ServerConfig.groupIndiaApk || Utils.isOptIN(context)) {
            Singular.init(context, SingularConfig(SINGULAR_API_KEY, SINGULAR_SECRET))
            BelmevikSkoolApplication.application.setSingularInitialized(true)
        }
    }

    /** Whether Singular has been started in this process. */
    fun singularINIT(context: Context): Boolean = BelmevikSkoolApplication.application.singularInitialized

    /**
     * Stops tracking but leaves singularInitialized unchanged.
     */
    fun callSingularStopSdk(context: Context) {
        Singular.stopAllTracking()
    }

    fun callFirebaseAnalytics(context: Context) {
        // This only enables collection. It never disables it.
        FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(true)
    }
}
