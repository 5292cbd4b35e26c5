// Stand-in for the old Google Mobile Ads interstitial, com.google.android.gms.ads.InterstitialAd
// (play-services-ads up to 19; removed in 20), used by the earlier app. There is no ad service
// behind it: a load never fills, so the listener hears onAdFailedToLoad(ERROR_CODE_NO_FILL),
// isLoaded() stays false and show() shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
	/** The old API's error code for "the request succeeded but no ad was returned". */
	private static final int ERROR_CODE_NO_FILL = 3;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private String adUnitId;
	private AdListener adListener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	/** The answer (always no fill) comes on the main thread, to the listener set by then. */
	public void loadAd(AdRequest adRequest) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (adListener != null) {
					adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
				}
			}
		});
	}

	public boolean isLoaded() {
		return false;
	}

	/** Shows the loaded ad; with none loaded nothing is shown. */
	public void show() {
	}
}
