// Stand-in for ironSource mobileCore's CallbackResponse (com.ironsource.mobilcore), an SDK that
// is not served: told when an interstitial that was asked for is over.
package com.ironsource.mobilcore;

public interface CallbackResponse {

	enum TYPE {
		/** No interstitial was ready, so none was shown. */
		INTERSTITIAL_NOT_READY
	}

	void onConfirmation(TYPE type);
}
