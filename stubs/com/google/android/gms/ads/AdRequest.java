// Stand-in for the Google Mobile Ads SDK (pre-20.0 API), which cannot be reached here:
// an empty request.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {}

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
