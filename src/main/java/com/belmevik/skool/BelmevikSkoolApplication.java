package com.belmevik.skool;

import android.app.Application;

import com.belmevik.skool.sharef.AppPreferenceManager;
import com.belmevik.skool.token.Constant;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Process-wide state: the ad and consent flags that the screens share, analytics and the Mobile Ads start.
 */
public class BelmevikSkoolApplication extends Application {
    /**
     * Set in onCreate. Static readers get null before the application object is created.
     */
    public static BelmevikSkoolApplication application;
    /**
     * Set once consent (or the build group) allows ads; the ad managers show nothing while it is false.
     */
    public boolean canShowAd = false;
    /**
     * Makes the consent pop-up open at most once per process.
     */
    public boolean uniqueLaunchForPopUp = false;
    /**
     * Set after Singular starts, through setSingularInitialized.
     */
    private boolean singularInitialized = false;
    private boolean mobileAdsInitialized = false;

    public static BelmevikSkoolApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }

    public boolean isUniqueLaunchForPopUp() {
        return uniqueLaunchForPopUp;
    }

    public void setUniqueLaunchForPopUp(boolean uniqueLaunchForPopUp) {
        this.uniqueLaunchForPopUp = uniqueLaunchForPopUp;
    }

    public boolean getSingularInitialized() {
        return singularInitialized;
    }

    public void setSingularInitialized(boolean singularInitialized) {
        this.singularInitialized = singularInitialized;
    }

    /**
     * A guest has no login profile stored.
     */
    public boolean isGuestUser() {
        // Any stored login response makes the user a non-guest, whatever its shape.
        return AppPreferenceManager.getInstanced(this).getObject(Constant.AppPreference.LOGIN_RESPONSE, Object.class) == null;
    }

    public void logFirebaseEvent(String event) {
        FirebaseAnalytics.getInstance(this).logEvent(event, null);
    }

    /**
     * Starts the Mobile Ads SDK once per process.
     */
    public void initializeMobileAdsSdk() {
        // The flag is set before the call, so a repeat call in this process does nothing.
        if (!mobileAdsInitialized) {
            mobileAdsInitialized = true;
            MobileAds.initialize(this);
        }
    }
}
