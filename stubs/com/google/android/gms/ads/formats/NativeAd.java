// Stand-in for the Google Mobile Ads SDK (pre-20.0 API), which cannot be reached here:
// only the Image type that native ads hand out for their icon.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();

        public abstract double getScale();
    }
}
