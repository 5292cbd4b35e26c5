// Stand-in for the Google Mobile Ads SDK (AdMob): no ad network is reached and no request ever fills.
package com.google.android.gms.ads.rewarded;

/** The reward the user earned by watching to the end. */
public interface RewardItem {
}
