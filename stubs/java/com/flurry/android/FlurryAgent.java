// Stand-in for the Flurry analytics SDK's FlurryAgent (com.flurry.android:analytics), a remote
// analytics service that is kept out. Sessions and events are written to the log instead of
// being sent anywhere.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent {
	private static final String TAG = "FlurryAgent";
	private static String apiKey;
	private static int openSessions;

	private FlurryAgent() {
	}

	public static void init(Context context, String key) {
		apiKey = key;
	}

	public static void onStartSession(Context context) {
		openSessions++;
		Log.i(TAG, "session start (" + apiKey + "), open: " + openSessions);
	}

	public static void onEndSession(Context context) {
		if (openSessions > 0) {
			openSessions--;
		}
		Log.i(TAG, "session end (" + apiKey + "), open: " + openSessions);
	}

	public static void logEvent(String eventId) {
		Log.i(TAG, "event: " + eventId);
	}
}
