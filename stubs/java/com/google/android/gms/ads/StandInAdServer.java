// Stand-in for the Google Mobile Ads SDK (AdMob): no ad network is reached and no request ever fills.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * The stand-in's answer to every ad request: "no fill", delivered later on the main thread, where
 * the SDK delivers its callbacks.
 */
public final class StandInAdServer {
    public static final int ERROR_CODE_NO_FILL = 3;

    private StandInAdServer() {}

    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.");
    }

    public static void answer(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
