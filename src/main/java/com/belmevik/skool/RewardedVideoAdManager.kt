/*
 * Each call resets the reward flag, then either reports onShowAdError at once or loads the ad and
 * shows it from the load callback. Its own full-screen callback keeps AppOpenAdManager.isShowingAd
 * in step, so the other ad managers hold off while this ad is on screen. It reports showing,
 * dismissal and show failure to the listener.
 */
package com.belmevik.skool

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/**
 * Loads a rewarded ad and shows it at once; mRewardAdded tells whether the last one earned its reward.
 */
class RewardedVideoAdManager {
    interface OnShowAdCompleteListener {
        fun onAdShowing()
        fun onShowAdDismiss()
        fun onShowAdError()
    }

    fun loadRewardedAd(activity: Activity, adUnitId: String, listener: OnShowAdCompleteListener) {
        // Reset first so an earlier ad's reward is never read as this one's; every error path
        // leaves it false.
        mRewardAdded = false
        if (AppOpenAdManager.isShowingAd || !BelmevikSkoolApplication.application.canShowAd || adUnitId.isEmpty()) {
            listener.onShowAdError()
            return
        }
        RewardedAd.load(activity, adUnitId, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdShowedFullScreenContent() {
                        AppOpenAdManager.isShowingAd = true
                        listener.onAdShowing()
                    }

                    override fun onAdDismissedFullScreenContent() {
                        AppOpenAdManager.isShowingAd = false
                        listener.onShowAdDismiss()
                    }

                    override fun onAdFailedToShowFullScreenContent(error: AdError) {
                        AppOpenAdManager.isShowingAd = false
                        listener.onShowAdError()
                    }
                }
                // The lambda is the reward callback, the only place that sets the flag to true.
                ad.show(activity) { mRewardAdded = true }
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                listener.onShowAdError()
            }
        })
    }

    companion object {
        /**
         * Null until the first load call; after that, false until a reward is earned.
         */
        var mRewardAdded: Boolean? = null
    }
}
