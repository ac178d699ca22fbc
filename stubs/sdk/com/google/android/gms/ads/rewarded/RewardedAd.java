// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.rewarded), not the real SDK.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * A full-screen ad that rewards watching it, loaded and shown as FullScreenAd describes.
 */
public class RewardedAd extends FullScreenAd {
    /** The reward the stand-in's ad units are set up to give. */
    private static final int REWARD_AMOUNT = 1;
    private static final String REWARD_TYPE = "reward";

    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request,
            RewardedAdLoadCallback callback) {
        load(adUnitId, () -> callback.onAdLoaded(new RewardedAd()), callback::onAdFailedToLoad);
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        // The reward is fixed and granted at once, not the amount and type set for the ad unit.
        showWithReward(() -> rewardListener.onUserEarnedReward(new RewardItem(REWARD_AMOUNT, REWARD_TYPE)));
    }
}
