/*
 * Events without data are singleton objects, so a receiver can match them by identity; the data
 * classes carry the flags and callbacks the receiver needs to build its dialog.
 */
package com.landetor.common.ui.communication.viewevents

import android.text.Spanned

/**
 * Navigation and dialog requests that screens send to MainActivity. Not sealed: the receivers
 * handle only the events meant for them.
 */
abstract class NavigationUserEvents {
    // section switch
    object GoToRingtones : NavigationUserEvents()
    object GoToWallpapers : NavigationUserEvents()
    object GoToWhatsAppStickers : NavigationUserEvents()
    object GoToClassicalMusic : NavigationUserEvents()
    object GoToCallScreen : NavigationUserEvents()
    object GoToLiveWallpapers : NavigationUserEvents()
    object GoToUnitCoverter : NavigationUserEvents()

    // dialogs and effects shown by MainActivity
    object ForceUpdate : NavigationUserEvents()
    object ClearCacheDialog : NavigationUserEvents()
    object CategoryUnlockedKonfetti : NavigationUserEvents()
    object RateAppDialog : NavigationUserEvents()
    object UserSubscribed : NavigationUserEvents()
    object StartAddingStickersProcess : NavigationUserEvents()

    /**
     * The three actions are closures supplied by the sender that travel with the event; as a data
     * class, its equality compares them by reference.
     */
    data class NoInternetConnection(
        val openWifi: () -> Unit,
        val cancelAction: () -> Unit,
        val onInternetConnectedAction: () -> Unit,
        val cancelable: Boolean
    ) : NavigationUserEvents()

    /**
     * Like NoInternetConnection, but with a retry action in place of the Wi-Fi and connected
     * actions.
     */
    data class ErrorGettingDataEvent(
        val retryAction: () -> Unit,
        val cancelAction: () -> Unit,
        val cancelable: Boolean
    ) : NavigationUserEvents()

    /**
     * Spanned lets the credits text keep formatting spans such as links.
     */
    data class CreditsDialogEvent(val creditsText: Spanned) : NavigationUserEvents()

    data class AddStickerPackDialog(val cancelable: Boolean, val stickerPackName: String) : NavigationUserEvents()

    // within a section's home
    object SearchFooterReClicked : NavigationUserEvents()
    object GoToHomeFromSearch : NavigationUserEvents()
    object GoToHomeRootFromSearch : NavigationUserEvents()
    object GoToHomeFromFavorites : NavigationUserEvents()
    object GoToHomeRootFromFavorites : NavigationUserEvents()
    object GoToHomeFromPremium : NavigationUserEvents()
    object GoToHomeRootFromPremium : NavigationUserEvents()
}
