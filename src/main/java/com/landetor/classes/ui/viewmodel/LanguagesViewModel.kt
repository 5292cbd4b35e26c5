/*
 * Compares a chosen language with the context's current locale and hands a different one to
 * UserSettings. initDependencies must run before either method, since all three fields are
 * lateinit.
 */
package com.landetor.classes.ui.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.landetor.core.sharedprefs.SharedPrefsManager
import com.landetor.core.usersettings.UserSettings
import com.landetor.core.utils.Utils
import com.landetor.core.utils.language.Language

/**
 * The language list's state. Choosing another language stores it (CHOSEN_LANGUAGE_KEY, which
 * MainActivity.attachBaseContext reads) and asks MainActivity to recreate in it.
 */
class LanguagesViewModel : ViewModel() {

    private lateinit var sharedPrefsManager: SharedPrefsManager
    private lateinit var userSettings: UserSettings
    private lateinit var context: Context

    fun initDependencies(sharedPrefsManager: SharedPrefsManager, userSettings: UserSettings, context: Context) {
        this.sharedPrefsManager = sharedPrefsManager
        this.userSettings = userSettings
        this.context = context
    }

    fun returnCurrentLanguage(): String = Utils.GetCurrentLocale(context)

    fun languageSelected(language: Language) {
        // Picking the language already in use returns early, so nothing is written. Only a
        // different shortName reaches setUserLanguage.
        if (language.shortName == returnCurrentLanguage()) return
        userSettings.setUserLanguage(language.shortName)
    }
}
