// Stand-in for the Google Mobile Ads SDK (pre-20.0 API), which cannot be reached here:
// the same grey 50dp "Ad" box as the banner stand-in.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public class NativeExpressAdView extends AdView {
    public NativeExpressAdView(Context context) {
        this(context, null);
    }

    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
