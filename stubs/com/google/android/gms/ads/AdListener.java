// Stand-in for the Google Mobile Ads SDK (pre-20.0 API), which cannot be reached here:
// the callbacks that the stand-in ads call; all do nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdFailedToLoad(int errorCode) {}

    public void onAdOpened() {}

    public void onAdClosed() {}
}
