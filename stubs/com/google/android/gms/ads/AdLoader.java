// Stand-in for the Google Mobile Ads SDK (pre-20.0 API), which cannot be reached here:
// loadAd hands a new placeholder UnifiedNativeAd to the forUnifiedNativeAd listener at once,
// on the calling thread, then calls the AdListener's onAdLoaded if one was given.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    private final String adUnitId;
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener unifiedListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.unifiedListener = builder.unifiedListener;
        this.adListener = builder.adListener;
    }

    public void loadAd(AdRequest request) {
        if (unifiedListener != null) unifiedListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd());
        if (adListener != null) adListener.onAdLoaded();
    }

    public static class Builder {
        private final String adUnitId;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener unifiedListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            this.unifiedListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
