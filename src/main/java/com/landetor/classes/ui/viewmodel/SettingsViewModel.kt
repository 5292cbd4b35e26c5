/*
 * Backs the settings screen: notification and theme choices, cache size and version labels, and
 * links to the store, sharing and policy pages. initDependencies must run before any method that
 * touches userSettings or utils. The link methods take the calling activity and start intents from
 * it.
 */
package com.landetor.classes.ui.viewmodel

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.landetor.classes.BuildConfig
import com.landetor.classes.R
import com.landetor.classes.notifications.NotificationsManager
import com.landetor.classes.ui.dialog.DialogSystemTheme
import com.landetor.core.usersettings.UserSettings
import com.landetor.core.utils.Utils

/**
 * The settings screen's state and actions.
 */
class SettingsViewModel : ViewModel() {

    private lateinit var userSettings: UserSettings
    private lateinit var utils: Utils

    val userThemeSelection = MutableLiveData<UserSettings.SystemThemeType>()

    fun initDependencies(userSettings: UserSettings, utils: Utils) {
        this.userSettings = userSettings
        this.utils = utils
    }

    /**
     * Both notification methods use the context held by UserSettings, so they need no activity or
     * fragment.
     */
    fun areNotifsOn(): Boolean = NotificationsManager.areNotificationsEnabled(userSettings.context)

    fun setNotifsOn(notifsOn: Boolean) {
        NotificationsManager.setNotificationsEnabled(userSettings.context, notifsOn)
    }

    fun activateThemeSelection(fragment: Fragment) {
        // Shown on the fragment's child manager, with the class's simple name as its tag. The
        // dialog's result is not returned here.
        DialogSystemTheme().show(fragment.childFragmentManager, DialogSystemTheme::class.java.simpleName)
    }

    fun returnCurrentCacheSizeLabel(context: Context): String = Utils.returnCurrentCacheSizeLabel(context)

    fun returnCurrentAppVersion(): String {
        val context = userSettings.context
        // A null versionName becomes an empty string, so the label still formats, just with an
        // empty version.
        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        return context.getString(R.string.settings_app_version, versionName)
    }

    fun rateApp(activity: AppCompatActivity) {
        // The store app's URI is tried first, then the web page; both carry this build's
        // application id.
        openLink(activity, "market://details?id=" + BuildConfig.APPLICATION_ID,
            "https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID)
    }

    fun shareApp(activity: AppCompatActivity) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
            // The shared text is the app's string, a space, and the store web link.
            putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.settings_share_text) +
                    " https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID)
        }
        // Any exception from starting the chooser is caught and dropped, so the call returns
        // without feedback.
        try {
            activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.settings_share)))
        } catch (e: Exception) {
        }
    }

    fun moreApps(activity: AppCompatActivity) {
        val publisher = activity.getString(R.string.settings_more_apps_publisher)
        // The publisher name from resources goes inside double quotes in the query, in both the
        // market and the web form.
        openLink(activity, "market://search?q=pub:\"$publisher\"",
            "https://play.google.com/store/search?q=pub:\"$publisher\"")
    }

    fun privacyPolicy(activity: AppCompatActivity) {
        utils.openPrivacyPolicyLink(activity)
    }

    fun termsOfUse(activity: AppCompatActivity) {
        utils.openTermsOfUseLink(activity)
    }

    // The store app's link first; the web link if no app takes it.
    private fun openLink(activity: AppCompatActivity, marketLink: String, webLink: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(marketLink)))
        } catch (e: Exception) {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webLink)))
            } catch (e: Exception) {
            }
        }
    }
}
