package com.belmevik.skool.activity

import android.content.Intent
import com.belmevik.skool.AppOpenAdActivity
import com.belmevik.skool.sharef.AppPreferenceManager
import com.belmevik.skool.token.Constant

/**
 * Starts a student without a case on case A, then goes on through the app-open ad.
 */
fun openStudentCase(appPreferences: AppPreferenceManager, activity: SplashActivity) {
    // Zero means no case is stored yet. An existing case is kept.
    if (appPreferences.getInt(Constant.AppPreference.STUDENT_CASE) == 0) {
        appPreferences.setInt(Constant.AppPreference.STUDENT_CASE, Constant.AppPreference.CASE_A)
    }
    // The SPLASH extra marks this start as coming from the splash.
    activity.startActivity(Intent(activity, AppOpenAdActivity::class.java).putExtra(Constant.IntentData.SPLASH, true))
}
