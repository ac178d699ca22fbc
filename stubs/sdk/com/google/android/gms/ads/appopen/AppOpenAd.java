// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.appopen), not the real SDK.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;

/**
 * An app-open ad, loaded and shown as FullScreenAd describes.
 */
public class AppOpenAd extends FullScreenAd {
    /** Told on the main looper whether an app-open ad loaded. */
    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError error) {
        }
    }

    private AppOpenAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request,
            AppOpenAdLoadCallback callback) {
        load(adUnitId, () -> callback.onAdLoaded(new AppOpenAd()), callback::onAdFailedToLoad);
    }

    public void show(Activity activity) {
        showWithReward(() -> { });
    }
}
