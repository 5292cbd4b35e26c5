// Stand-in for the Google Mobile Ads SDK (AdMob): no ad network is reached and no request ever fills.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
