package com.belmevik.skool.common

import android.app.Activity
import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.ProgressBar
import com.belmevik.skool.BelmevikSkoolApplication
import com.belmevik.skool.activity.SplashActivity
import com.belmevik.skool.dialog.DialogRateUs
import com.belmevik.skool.sharef.AppPreferenceManager
import com.belmevik.skool.token.Constant

/**
 * Device, progress, alarm and text helpers shared by the screens.
 */
object AndroidUtils {
    /**
     * Longer names are cut: a 15-letter name becomes its first 12 letters plus "...".
     */
    private const val MAX_NAME_LENGTH = 12
    private var progressDialog: Dialog? = null

    @Suppress("DEPRECATION")
    fun isInternetOn(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or one not yet connected, counts as offline.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }

    /** The versionCode of the installed app, as the manifest gives it. */
    @Suppress("DEPRECATION")
    fun getCurrentVersionCode(): Int {
        val application = BelmevikSkoolApplication.application
        return application.packageManager.getPackageInfo(application.packageName, 0).versionCode
    }

    /** Sets the one quiz reminder alarm, which opens the splash at the given time. */
    fun startAlarm(timeMillis: Long, context: Context) {
        val intent = Intent(context, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so a new call replaces
        // the pending alarm instead of adding a second.
        val pendingIntent = PendingIntent.getActivity(
            context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.set(AlarmManager.RTC_WAKEUP, timeMillis, pendingIntent)
    }

    fun showProgressBar(context: Context) {
        // Does nothing for a non-activity or finishing context, or while a dialog is showing, so
        // at most one dialog is held.
        if (context !is Activity || context.isFinishing || progressDialog?.isShowing == true) return
        progressDialog = Dialog(context).apply {
            setContentView(ProgressBar(context))
            setCancelable(false)
            show()
        }
    }

    fun dismissProgress() {
        progressDialog?.let { if (it.isShowing) it.dismiss() }
        // Cleared even when not showing, so the next showProgressBar builds a fresh dialog.
        progressDialog = null
    }

    /** Stores the screen being timed and when it started. */
    fun startTimeCounter(context: Context, screen: String) {
        val preferences = AppPreferenceManager.getInstanced(context)
        preferences.setString(AppConstant.PreferenceKey.TIME_COUNTER_SCREEN, screen)
        preferences.setlong(AppConstant.PreferenceKey.TIME_COUNTER_START, System.currentTimeMillis())
    }

    /** Long names are cut and end with "...". */
    fun setUserNameWithDot(name: String?): String {
        val text = name.orEmpty()
        return if (text.length > MAX_NAME_LENGTH) text.take(MAX_NAME_LENGTH) + "..." else text
    }

    /** "1" -> "1st", "2" -> "2nd", "3" -> "3rd", 11 to 13 and the rest "th"; a non-number stays as it is. */
    fun getDayOfMonthSuffix(number: String): String {
        val n = number.trim().toIntOrNull() ?: return number
        // The teens are checked first: 11, 12, 13 and 111 take "th". Then the last digit decides:
        // 21 -> "21st", 102 -> "102nd". Output uses the parsed number, so " 07" -> "7th".
        val suffix = if (n % 100 in 11..13) "th" else when (n % 10) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
        return "$n$suffix"
    }

    fun getCdNUrl(context: Context): String =
        AppPreferenceManager.getInstanced(context).getString(Constant.AppPreference.CDN_URL)

    /** Opens the rate-us dialog. */
    fun showTrigger(activity: Activity) {
        activity.startActivity(Intent(activity, DialogRateUs::class.java))
    }
}
