// Stand-in for the Google Mobile Ads SDK (pre-20.0 API), which cannot be reached here:
// loadAd marks the ad loaded and calls onRewardedAdLoaded at once; show() on a loaded ad calls
// onRewardedAdOpened, onUserEarnedReward(RewardItem "coins", 1) and onRewardedAdClosed at once
// (on the calling thread) and leaves it unloaded; show() on an unloaded ad calls
// onRewardedAdFailedToShow.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;

public class RewardedAd {
    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {}

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        loaded = true;
        if (callback != null) callback.onRewardedAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        if (!loaded) {
            callback.onRewardedAdFailedToShow(new AdError(1, "The ad has already been shown or is not loaded.",
                    "com.google.android.gms.ads"));
            return;
        }
        loaded = false;
        callback.onRewardedAdOpened();
        callback.onUserEarnedReward(new RewardItem("coins", 1));
        callback.onRewardedAdClosed();
    }
}
