package com.landetor.core.navigation

/**
 * What the header of MainActivity shows for the current screen.
 */
sealed class NavigationState {
    /** A section's own screens: settings button and app name. */
    object FeatureNavigation : NavigationState()
    object BackButton : NavigationState()
    object BackButtonNoSettings : NavigationState()
    object BackWithCredits : NavigationState()
    object NoButtonInHeader : NavigationState()

    fun isDynamicFeatureNavigation(): Boolean = this is FeatureNavigation
    fun isNoButtonInHeader(): Boolean = this is NoButtonInHeader
    fun isBackButtonNoSettings(): Boolean = this is BackButtonNoSettings
}
