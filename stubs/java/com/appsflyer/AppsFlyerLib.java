// Stand-in for the AppsFlyer SDK. There is no attribution server here: the SDK is set up and
// started as the app asks, and events go to the log (tag "AppsFlyer") once it is initialised.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class AppsFlyerLib {
  private static final String TAG = "AppsFlyer";
  private static AppsFlyerLib instance;

  private String devKey;
  private boolean debugLog;
  private boolean tcfDataCollection;
  private boolean started;

  public static synchronized AppsFlyerLib getInstance() {
    if (instance == null) {
      instance = new AppsFlyerLib();
    }
    return instance;
  }

  public AppsFlyerLib init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
    this.devKey = devKey;
    return this;
  }

  public void setDebugLog(boolean enabled) {
    debugLog = enabled;
  }

  public void enableTCFDataCollection(boolean enabled) {
    tcfDataCollection = enabled;
  }

  public void start(Context context) {
    if (devKey == null) {
      Log.w(TAG, "start called before init");
      return;
    }
    started = true;
  }

  public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
    if (devKey == null) {
      Log.w(TAG, "event " + eventName + " dropped: not initialised");
      return;
    }
    Log.i(TAG, "event " + eventName + " " + eventValues);
  }
}
