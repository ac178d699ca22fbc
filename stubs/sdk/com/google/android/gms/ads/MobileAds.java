// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), not the real SDK.
package com.google.android.gms.ads;

import android.content.Context;

/** SDK start-up. The stand-in serves its ads locally, so there is nothing to set up. */
public class MobileAds {
    private MobileAds() {
    }

    /**
     * Does nothing here, unlike the real call, which starts the SDK.
     */
    public static void initialize(Context context) {
    }
}
