/*
 * Sends plain text to whichever app the user picks; get builds a new instance bound to the given
 * activity on every call.
 */
package com.belmevik.skool.common

import android.app.Activity
import android.content.Intent

/**
 * Shares a text through the system's share chooser.
 */
class ShareOnSocialMedia private constructor(private val activity: Activity) {
    fun shareChooseMultipleOption(text: String) {
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_TEXT, text)
        // The chooser appears each time, even when a default sharing app is set.
        activity.startActivity(Intent.createChooser(sendIntent, "Share via"))
    }

    companion object {
        fun get(activity: Activity): ShareOnSocialMedia = ShareOnSocialMedia(activity)
    }
}
