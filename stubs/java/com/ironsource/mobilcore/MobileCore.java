// Stand-in for ironSource mobileCore's MobileCore (com.ironsource.mobilcore), an SDK that is not
// served. There is no ad service behind it: init loads nothing, no interstitial is ever ready,
// and showInterstitial shows nothing and confirms at once that none was shown.
package com.ironsource.mobilcore;

import android.app.Activity;
import android.util.Log;

public final class MobileCore {

	public enum LOG_TYPE {
		PRODUCTION
	}

	public enum AD_UNITS {
		INTERSTITIAL
	}

	private MobileCore() {
	}

	public static void init(Activity activity, String hash, LOG_TYPE logType, AD_UNITS... adUnits) {
		Log.i("MobileCore", "init: no ad service, no interstitial will be ready");
	}

	public static boolean isInterstitialReady() {
		return false;
	}

	public static void showInterstitial(Activity activity, CallbackResponse callback) {
		if (callback != null) {
			callback.onConfirmation(CallbackResponse.TYPE.INTERSTITIAL_NOT_READY);
		}
	}
}
