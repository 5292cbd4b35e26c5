/*
 * Sets AppCompat night mode from the user's saved theme at startup and initializes AppsFlyer. It
 * also keeps a process-wide slot for the loaded consent form, which ConsentActivity fills and
 * other code reads to decide whether a manage-consent button is needed.
 */
package com.landetor.classes

import androidx.appcompat.app.AppCompatDelegate
import com.appsflyer.AppsFlyerLib
import com.landetor.core.usersettings.UserSettings
import com.google.android.ump.ConsentForm
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class BaseApplication : Hilt_BaseApplication() {
    companion object {
        var consentForm : ConsentForm? = null          // saved after successful consentFormLoad

        /**
         * Returns true only when a form has been loaded in this process and the caller's flag is
         * true, so a loaded form with btnRequiredByGeoConsent false gives false.
         */
        fun isManageConsentBtnRequired(btnRequiredByGeoConsent: Boolean) : Boolean {
            return consentForm != null &&
                    btnRequiredByGeoConsent             // in case user in GDPR region
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Any theme other than SystemDefault or Dark forces light mode.
        when (UserSettings.GetUserActiveTheme(this)){
            UserSettings.SystemThemeType.SystemDefault -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            UserSettings.SystemThemeType.Dark -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }

        initTimber()
        initAppsFlyer()
    }

    private fun initAppsFlyer() {
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, this)
        AppsFlyerLib.getInstance().setDebugLog(false)
        AppsFlyerLib.getInstance().enableTCFDataCollection(true);
    }

    private fun initTimber() {

    }
}
