// Stand-in for Facebook Audience Network's InterstitialAdListener
// (com.facebook.android:audience-network-sdk): the callbacks of an interstitial.
package com.facebook.ads;

public interface InterstitialAdListener {
	void onError(Ad ad, AdError error);

	void onAdLoaded(Ad ad);

	void onAdClicked(Ad ad);

	void onInterstitialDisplayed(Ad ad);

	void onInterstitialDismissed(Ad ad);
}
