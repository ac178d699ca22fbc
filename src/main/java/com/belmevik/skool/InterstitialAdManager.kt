/*
 * Every path ends in one call on the caller's listener, made through the wrapper done. Another
 * full-screen ad on screen gives onAdNotAvailable. Ads not allowed, an empty unit id or a failed
 * load give onShowAdComplete. A loaded ad gets the callback it shares with the app-open ad, which
 * reports on dismissal or show failure.
 */
package com.belmevik.skool

import android.app.Activity
import com.belmevik.skool.utils.Utils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Loads an interstitial and shows it at once; the caller's progress bar is dismissed before it hears back.
 */
class InterstitialAdManager {
    fun loadInterstitialAd(activity: Activity, adUnitId: String, listener: AppOpenAdManager.OnShowAdCompleteListener) {
        // Clicks pass straight through with no progress step, since they arrive while the ad is
        // still on screen.
        val done = object : AppOpenAdManager.OnShowAdCompleteListener {
            override fun onShowAdComplete() {
                Utils.dismissProgress()
                listener.onShowAdComplete()
            }

            override fun onAdNotAvailable() {
                Utils.dismissProgress()
                listener.onAdNotAvailable()
            }

            override fun onAdClick() {
                listener.onAdClick()
            }
        }
        // The flag is shared with the app-open and rewarded ads, so checking it before loading
        // keeps a second full-screen ad from starting.
        if (AppOpenAdManager.isShowingAd) {
            done.onAdNotAvailable()
            return
        }
        if (!BelmevikSkoolApplication.application.canShowAd || adUnitId.isEmpty()) {
            done.onShowAdComplete()
            return
        }
        InterstitialAd.load(activity, adUnitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                ad.fullScreenContentCallback = AppOpenAdManager.fullScreenCallback(done)
                ad.show(activity)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                done.onShowAdComplete()
            }
        })
    }
}
