// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.rewarded), not the real SDK.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * A full-screen ad that rewards watching it. It loads for any non-empty unit id. Shown once:
 * show() reports shown, then the reward, then dismissed; a second show() reports a failure to
 * show. Callbacks are posted on the main looper.
 */
public class RewardedAd {
    private static final int ERROR_CODE_INVALID_REQUEST = 1;
    private static final int ERROR_CODE_AD_REUSED = 1;
    private static final String DOMAIN = "com.google.android.gms.ads";
    /** The reward the stand-in's ad units are set up to give. */
    private static final int REWARD_AMOUNT = 1;
    private static final String REWARD_TYPE = "reward";

    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request,
            RewardedAdLoadCallback callback) {
        post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onAdFailedToLoad(
                        new LoadAdError(ERROR_CODE_INVALID_REQUEST, "Ad unit id is empty", DOMAIN));
            } else {
                callback.onAdLoaded(new RewardedAd());
            }
        });
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        boolean reused = shown;
        shown = true;
        post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (reused) {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(
                            new AdError(ERROR_CODE_AD_REUSED, "The ad has already been shown", DOMAIN));
                }
                return;
            }
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            rewardListener.onUserEarnedReward(new RewardItem(REWARD_AMOUNT, REWARD_TYPE));
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
