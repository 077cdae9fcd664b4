// Stand-in for the Google Mobile Ads SDK (not served here): the reward a watched rewarded ad grants.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
