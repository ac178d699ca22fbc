/*
 * Wraps the UMP SDK's consent state in one process-wide instance so callers can read consent
 * status and run the consent flow. gatherConsent first requests a consent info update, then loads
 * and shows the consent form if the SDK says one is required. It logs the stored purpose-consents
 * string and finally hands the outcome to the caller's listener. A failed update skips the form
 * and passes its error to the same listener. The status properties read the live
 * ConsentInformation, so they reflect whatever the last update or form left behind.
 */
package com.belmevik.skool

import android.app.Activity
import android.content.Context
import android.preference.PreferenceManager
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * The constructor is private, so getInstance is the only way to obtain an instance.
 */
class GoogleMobileAdsConsentManager private constructor(context: Context) {
    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)
    /**
     * This is re-read from the SDK on every access and is not cached, so it changes after
     * gatherConsent or the privacy form completes.
     */
    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()

    /**
     * This is true only for REQUIRED; NOT_REQUIRED and UNKNOWN both yield false.
     */
    val isPrivacyOptionsRequired: Boolean
        get() = (consentInformation.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED)
    /**
     * This is the raw SDK status int; each of the four helpers below compares it against exactly
     * one ConsentStatus constant.
     */
    val conscentStatus:Int
        get() = consentInformation.consentStatus
    fun isConscentOptionsObtained():Boolean{
        return  consentInformation.consentStatus==ConsentInformation.ConsentStatus.OBTAINED
    }

    fun isConscentOptionsUnknown():Boolean{
        return  consentInformation.consentStatus==ConsentInformation.ConsentStatus.UNKNOWN
    }
    fun isConscentOptionsRequire():Boolean{
        return  consentInformation.consentStatus==ConsentInformation.ConsentStatus.REQUIRED
    }
    fun isConscentOptionsNotRequire():Boolean{
        return  consentInformation.consentStatus==ConsentInformation.ConsentStatus.NOT_REQUIRED
    }
    /** Interface definition for a callback to be invoked when consent gathering is complete.  */
    fun interface OnConsentGatheringCompleteListener {
        /**
         * Consent gathering is complete.
         *
         * @param error The consent error.
         */
        fun consentGatheringComplete(error: FormError?)
    }

    /**
     * Helper method to call the UMP SDK methods to request consent information and load/show a
     * consent form if necessary.
     */
    fun gatherConsent(activity: Activity, onConsentGatheringCompleteListener: OnConsentGatheringCompleteListener) {

        val debugSettings = ConsentDebugSettings.Builder(activity)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            .addTestDeviceHashedId("789475983803E22400938BB1DE038883")
            .build()

        var params=ConsentRequestParameters.Builder().setConsentDebugSettings(debugSettings).build()

        // For testing purposes, you can force a DebugGeography of EEA or NOT_EEA.
        consentInformation.requestConsentInfoUpdate(
            activity,
            ConsentRequestParameters.Builder().build(),
            ConsentInformation.OnConsentInfoUpdateSuccessListener {
                // The consent information state was updated.
                // You are now ready to check if a form is
                // available.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity
                ) { loadAndShowError -> // Consent has been gathered.
                    println("=====Consent has been gathered===="+loadAndShowError?.message)
                    // The consent SDK stores IAB TCF values in the default SharedPreferences, so
                    // they are read from there rather than from a named file.
                    val sharedPreferences =
                        PreferenceManager.getDefaultSharedPreferences(activity)
                    // The empty-string default is returned when the key has not been written yet.
                    val purposesConsents = sharedPreferences.getString("IABTCF_PurposeConsents", "")
                    println("=====purposesConsents===="+purposesConsents)


                    // The listener runs whether or not a form was shown; the error is null when
                    // loading and showing succeeded.
                    onConsentGatheringCompleteListener.consentGatheringComplete(loadAndShowError)
                }
            },
            ConsentInformation.OnConsentInfoUpdateFailureListener {
                println("=====Consent has been gathered error===="+it?.message)

                val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)
                val purposesConsents = sharedPreferences.getString("IABTCF_PurposeConsents", "")
                println("=====dont allow purposesConsents===="+purposesConsents)

                // The failure path still completes the listener, so the caller always gets exactly
                // one callback, carrying the update error.
                onConsentGatheringCompleteListener.consentGatheringComplete(it)
            })


    }

    fun showPrivacyOptionsForm(
        activity: Activity,
        onConsentFormDismissedListener: ConsentForm.OnConsentFormDismissedListener) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, onConsentFormDismissedListener)
    }

    companion object {
        @Volatile
        private var instance: GoogleMobileAdsConsentManager? = null

        fun getInstance(context: Context): GoogleMobileAdsConsentManager {
            // This uses double-checked locking. The volatile read gives a lock-free fast path, and
            // the check inside synchronized stops two racing threads from each creating an
            // instance. Only the first caller's context is used; later contexts are ignored.
            return instance
                ?: synchronized(
                    this
                ) {
                    instance
                        ?: GoogleMobileAdsConsentManager(context).also {
                            instance = it
                        }
                }
        }
    }
}
