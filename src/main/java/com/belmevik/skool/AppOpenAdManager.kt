package com.belmevik.skool

import android.app.Activity
import com.belmevik.skool.common.AppConstant
import com.belmevik.skool.sharef.AppPreferenceManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Loads and shows the app-open ad for the user's country.
 */
class AppOpenAdManager {
    interface OnShowAdCompleteListener {
        /** The screen may go on: the ad was shown and closed, or none could be shown. */
        fun onShowAdComplete()
        /** Another full-screen ad is showing. */
        fun onAdNotAvailable()
        fun onAdClick()
    }

    fun showAdIfAvailable(activity: Activity, listener: OnShowAdCompleteListener) {
        // A stored code of "IN" picks the India unit. Any other code, or none, picks the
        // international one.
        val adUnitId = if (AppPreferenceManager.getInstanced(activity)
                .getString(AppConstant.PreferenceKey.COUNTRY_CODE) == "IN"
        ) AddUnit.APP_OPEN_AD_UNIT else AddUnit.APP_OPEN_AD_UNIT_INTL
        // This is checked before the consent rule, so a showing ad always gets onAdNotAvailable,
        // never onShowAdComplete.
        if (isShowingAd) {
            listener.onAdNotAvailable()
            return
        }
        // Without ad permission or a unit id, nothing loads and the caller goes on at once.
        if (!BelmevikSkoolApplication.application.canShowAd || adUnitId.isEmpty()) {
            listener.onShowAdComplete()
            return
        }
        AppOpenAd.load(activity, adUnitId, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                // The callback is set before show(), so the showing and closing events reach it.
                ad.fullScreenContentCallback = fullScreenCallback(listener)
                ad.show(activity)
            }

            // A failed load counts as done, so the caller is never left waiting.
            override fun onAdFailedToLoad(error: LoadAdError) {
                listener.onShowAdComplete()
            }
        })
    }

    companion object {
        /** True while any full-screen ad of the app is on screen. */
        var isShowingAd = false

        /** The shared full-screen rule of the app-open and interstitial ads. */
        fun fullScreenCallback(listener: OnShowAdCompleteListener) = object : FullScreenContentCallback() {
            // The flag goes up when the ad is on screen, not when it loads.
            override fun onAdShowedFullScreenContent() {
                isShowingAd = true
            }

            override fun onAdDismissedFullScreenContent() {
                isShowingAd = false
                listener.onShowAdComplete()
            }

            // A failed show clears the flag just as a dismissal does, so later ads are not
            // blocked.
            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                isShowingAd = false
                listener.onShowAdComplete()
            }

            override fun onAdClicked() {
                listener.onAdClick()
            }
        }
    }
}
