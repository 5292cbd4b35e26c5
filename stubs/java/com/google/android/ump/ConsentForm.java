// Stand-in for Google User Messaging Platform (UMP) consent: consent is never required and no form is ever available.
package com.google.android.ump;

import android.app.Activity;

/** Never handed out: no form is available where consent is not required. */
public abstract class ConsentForm {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    public abstract void show(Activity activity, OnConsentFormDismissedListener listener);
}
