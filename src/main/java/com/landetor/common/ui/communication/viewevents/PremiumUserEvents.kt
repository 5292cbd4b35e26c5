package com.landetor.common.ui.communication.viewevents

/**
 * Requests to open the premium screen (each names where it came from) or to unlock a category.
 */
abstract class PremiumUserEvents {
    object GoProFromDialog : PremiumUserEvents()
    object GoProFromRingtonesFragment : PremiumUserEvents()
    object GoProSingleRingtoneFragment : PremiumUserEvents()
    object GoProPromoNotification : PremiumUserEvents()
    object GoProStillListeningDialog : PremiumUserEvents()
    object GoProFromClassicalMusicNotification : PremiumUserEvents()
    object UserBoughtInApp : PremiumUserEvents()

    data class UnlockCategoryOnRvPromoNotification(val catID: String?) : PremiumUserEvents()
}
