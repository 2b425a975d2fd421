// Stand-in for the Google Mobile Ads SDK (pre-20.0 API), which cannot be reached here:
// an AdError for a failed load (the stand-in never fails to load).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
