package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.*;

/** Stand-in for AppLovin MAX's native ad loader: serves one plain ad. */
public class MaxNativeAdLoader {
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) { }

    public void setRevenueListener(MaxAdRevenueListener listener) { }

    public void setNativeAdListener(MaxNativeAdListener listener) { this.listener = listener; }

    /**
     * Calls back at once, unlike MAX, which loads asynchronously.
     */
    public void loadAd(MaxNativeAdView view) {
        listener.onNativeAdLoaded(view, new MaxAd() { });
    }

    public void destroy(MaxAd ad) { }
}
