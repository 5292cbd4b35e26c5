// Stand-in for Facebook Audience Network's InterstitialAd
// (com.facebook.android:audience-network-sdk), which is kept out. There is no ad service behind
// it: loadAd never fills, so the listener hears onError(NO_FILL), isAdLoaded() stays false and
// show() shows nothing.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final String placementId;
	private InterstitialAdListener listener;
	private boolean destroyed;

	public InterstitialAd(Context context, String placementId) {
		this.placementId = placementId;
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	/** Asks for an ad for this placement; the answer (always no fill) comes on the main thread. */
	public void loadAd() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (!destroyed && listener != null) {
					listener.onError(InterstitialAd.this, AdError.NO_FILL);
				}
			}
		});
	}

	public boolean isAdLoaded() {
		return false;
	}

	/** Shows the loaded ad; with none loaded nothing is shown and false is returned. */
	public boolean show() {
		return isAdLoaded();
	}

	@Override
	public void destroy() {
		destroyed = true;
		listener = null;
	}
}
