// Stand-in for the Google Mobile Ads SDK (pre-20.0 API), which cannot be reached here:
// show callbacks; only onUserEarnedReward must be implemented.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdError;

public abstract class RewardedAdCallback {
    public void onRewardedAdOpened() {}

    public void onRewardedAdClosed() {}

    public abstract void onUserEarnedReward(RewardItem reward);

    public void onRewardedAdFailedToShow(AdError error) {}
}
