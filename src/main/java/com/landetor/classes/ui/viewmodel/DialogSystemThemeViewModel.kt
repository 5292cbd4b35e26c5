/*
 * Converts between the stored theme and a radio-button index. initDependencies must run first;
 * before it, either method throws UninitializedPropertyAccessException on the lateinit field.
 */
package com.landetor.classes.ui.viewmodel

import androidx.lifecycle.ViewModel
import com.landetor.core.usersettings.UserSettings

/**
 * The theme dialog's choice. Indexes follow the dialog's radio buttons: 0 light, 1 dark,
 * 2 system default.
 */
class DialogSystemThemeViewModel : ViewModel() {

    private lateinit var userSettings: UserSettings

    fun initDependencies(userSettings: UserSettings) {
        this.userSettings = userSettings
    }

    /**
     * Any theme that is neither Light nor Dark reads as 2.
     */
    fun ReturnActiveSelectionIndex(): Int = when (userSettings.getUserActiveTheme()) {
        UserSettings.SystemThemeType.Light -> 0
        UserSettings.SystemThemeType.Dark -> 1
        else -> 2
    }

    /**
     * Out-of-range input falls through to SystemDefault. For example, SetNewSelectionMode(7)
     * stores SystemDefault, and ReturnActiveSelectionIndex then reports 2.
     */
    fun SetNewSelectionMode(selection: Int) {
        userSettings.setUserActiveTheme(
            when (selection) {
                0 -> UserSettings.SystemThemeType.Light
                1 -> UserSettings.SystemThemeType.Dark
                else -> UserSettings.SystemThemeType.SystemDefault
            }
        )
    }
}
