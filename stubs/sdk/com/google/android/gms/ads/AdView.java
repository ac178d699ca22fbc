// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), not the real SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A banner. loadAd posts the result on the main looper: with a non-empty unit id and a size the
 * view shows a plain "Ad" box of that size and reports onAdLoaded (a tap on it reports
 * onAdClicked); otherwise it reports onAdFailedToLoad.
 */
public class AdView extends FrameLayout {
    private static final int ERROR_CODE_INVALID_REQUEST = 1;
    private static final String DOMAIN = "com.google.android.gms.ads";

    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        String unitId = adUnitId;
        AdSize size = adSize;
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = adListener;
            // An unset unit id or size is reported through onAdFailedToLoad here, where the real
            // AdView throws IllegalStateException from loadAd.
            if (unitId == null || unitId.isEmpty() || size == null) {
                String reason = size == null ? "Ad size is not set" : "Ad unit id is empty";
                if (listener != null) {
                    listener.onAdFailedToLoad(new LoadAdError(ERROR_CODE_INVALID_REQUEST, reason, DOMAIN));
                }
                return;
            }
            // No network request is made here: a grey box stands in for the served creative.
            showBanner(size);
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    private void showBanner(AdSize size) {
        float density = getResources().getDisplayMetrics().density;
        TextView banner = new TextView(getContext());
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setBackgroundColor(Color.LTGRAY);
        banner.setOnClickListener(v -> {
            AdListener listener = adListener;
            if (listener != null) {
                listener.onAdClicked();
            }
        });
        removeAllViews();
        addView(banner, new LayoutParams(
                Math.round(size.widthDp * density), Math.round(size.heightDp * density), Gravity.CENTER));
    }
}
