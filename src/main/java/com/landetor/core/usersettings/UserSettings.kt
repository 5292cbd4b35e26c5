package com.landetor.core.usersettings

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.landetor.common.ui.livedata.SingleLiveData
import com.landetor.core.sharedprefs.SharedPrefsManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The user's theme and language choices, kept in the package-named preferences file that
 * BaseApplication and MainActivity.attachBaseContext read before injection is available.
 */
@Singleton
class UserSettings @Inject constructor(
    val sharedPrefsManager: SharedPrefsManager,
    @ApplicationContext val context: Context
) {

    enum class SystemThemeType {
        SystemDefault,
        Dark,
        Light
    }

    companion object {
        const val USER_ACTIVE_THEME_PREFS_KEY = "USER_ACTIVE_THEME_PREFS_KEY"
        const val CHOSEN_LANGUAGE_KEY = "CHOSEN_LANGUAGE_KEY"

        /**
         * Posted with true after the user picks a language; MainActivity recreates in it.
         */
        val userLanguageSelectionLiveData = SingleLiveData<Boolean>()

        /**
         * Posted with true after the cache was cleared, so the settings screen refreshes its size.
         */
        val clearCacheRefresher = MutableLiveData<Boolean>()

        /**
         * A stored name that is no constant (or none) means the system default.
         */
        fun GetUserActiveTheme(context: Context): SystemThemeType {
            val stored = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
                .getString(USER_ACTIVE_THEME_PREFS_KEY, null)
            return SystemThemeType.values().firstOrNull { it.name == stored }
                ?: SystemThemeType.SystemDefault
        }
    }

    fun getUserActiveTheme(): SystemThemeType = GetUserActiveTheme(context)

    fun setUserActiveTheme(themeType: SystemThemeType) {
        sharedPrefsManager.getSharedPreferences().edit()
            .putString(USER_ACTIVE_THEME_PREFS_KEY, themeType.name).apply()
    }

    fun setUserLanguage(languageShortName: String) {
        sharedPrefsManager.getSharedPreferences().edit()
            .putString(CHOSEN_LANGUAGE_KEY, languageShortName).apply()
        userLanguageSelectionLiveData.postValue(true)
    }
}
