package com.applovin.mediation.nativeAds;

import com.applovin.mediation.*;

/** Stand-in for AppLovin MAX's native ad listener. */
public interface MaxNativeAdListener {
    void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad);

    void onNativeAdLoadFailed(String adUnitId, MaxError error);

    void onNativeAdClicked(MaxAd ad);
}
