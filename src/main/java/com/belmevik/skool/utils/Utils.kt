package com.belmevik.skool.utils

import android.content.Context
import android.widget.Toast
import com.belmevik.skool.common.AndroidUtils
import com.belmevik.skool.common.AppConstant
import com.belmevik.skool.sharef.AppPreferenceManager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.security.MessageDigest

object Utils {
    /** The bottom bar shows home and mix n match only while this is true. */
    var isBottomNavigationNewUi = true

    fun showToast(context: Context, text: String?) {
        // A null text shows an empty toast instead of failing.
        Toast.makeText(context, text.orEmpty(), Toast.LENGTH_SHORT).show()
    }

    /** The advertising id, or null when it cannot be read. */
    suspend fun getGaID(context: Context): String? = withContext(Dispatchers.IO) {
        // The lookup must not run on the main thread, hence IO. Any failure, such as no Play
        // services, gives null.
        try {
            AdvertisingIdClient.getAdvertisingIdInfo(context).id
        } catch (e: Exception) {
            null
        }
    }

    fun showProgBar(context: Context) = AndroidUtils.showProgressBar(context)

    fun dismissProgress() = AndroidUtils.dismissProgress()

    /** Whether the user allowed data use in the consent flow. */
    fun isOptIN(context: Context): Boolean =
        AppPreferenceManager.getInstanced(context).getBoolean(AppConstant.PreferenceKey.IS_CONSENT_ALLOW_DENY)

    /**
     * Lowercase hex with two digits per byte, so always 32 characters. Example: "abc" gives
     * 900150983cd24fb0d6963f7d28e17f72.
     */
    fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
