package com.applovin.mediation.nativeAds;

/** Stand-in for AppLovin MAX's native ad binder. */
public class MaxNativeAdViewBinder {
    int layoutId;

    public static class Builder extends MaxNativeAdViewBinder {
        public Builder(int layoutId) { this.layoutId = layoutId; }

        /**
         * Ids are ignored here; MAX uses them to fill the ad's views.
         */
        public Builder setTitleTextViewId(int id) { return this; }
        public Builder setBodyTextViewId(int id) { return this; }
        public Builder setAdvertiserTextViewId(int id) { return this; }
        public Builder setIconImageViewId(int id) { return this; }
        public Builder setMediaContentViewGroupId(int id) { return this; }
        public Builder setOptionsContentViewGroupId(int id) { return this; }
        public Builder setCallToActionButtonId(int id) { return this; }

        public MaxNativeAdViewBinder build() { return this; }
    }
}
