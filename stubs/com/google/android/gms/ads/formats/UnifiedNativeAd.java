// Stand-in for the Google Mobile Ads SDK (pre-20.0 API), which cannot be reached here:
// a fixed placeholder native ad (headline "Test ad", a short body, call to action "Open",
// a grey icon) that AdLoader hands out.
package com.google.android.gms.ads.formats;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

public class UnifiedNativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    private final NativeAd.Image icon = new NativeAd.Image() {
        @Override
        public Drawable getDrawable() {
            return new ColorDrawable(Color.GRAY);
        }

        @Override
        public Uri getUri() {
            return null;
        }

        @Override
        public double getScale() {
            return 1.0;
        }
    };

    public UnifiedNativeAd() {}

    public String getHeadline() {
        return "Test ad";
    }

    public String getBody() {
        return "This is a placeholder ad.";
    }

    public String getCallToAction() {
        return "Open";
    }

    public NativeAd.Image getIcon() {
        return icon;
    }
}
