// Stand-in for the Google Mobile Ads SDK (not served here): what showing a rewarded ad reports.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {
    public abstract void onUserEarnedReward(RewardItem reward);

    public void onRewardedAdFailedToShow(int errorCode) {
    }

    public void onRewardedAdClosed() {
    }
}
