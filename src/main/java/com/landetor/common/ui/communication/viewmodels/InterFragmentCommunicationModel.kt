package com.landetor.common.ui.communication.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.landetor.common.ui.communication.viewevents.NavigationUserEvents
import com.landetor.common.ui.communication.viewevents.PremiumUserEvents
import com.landetor.common.ui.livedata.SingleLiveData

/**
 * Events between the activity, its screens and views. Every event is a [SingleLiveData]: it is
 * delivered once, so a recreated activity or view does not act on it again.
 */
class InterFragmentCommunicationModel : ViewModel() {

    val goProEvent: MutableLiveData<PremiumUserEvents> = SingleLiveData()

    val moduleNavigation: MutableLiveData<NavigationUserEvents> = SingleLiveData()

    val goHomeEvent: MutableLiveData<NavigationUserEvents> = SingleLiveData()

    val searchFooterReClickEvent: MutableLiveData<NavigationUserEvents> = SingleLiveData()

    val fireAddStickersPackDialog: MutableLiveData<NavigationUserEvents> = SingleLiveData()

    /** Where the premium screen was last opened from. */
    private var goProFromWhere: InAppScreenLocation? = null

    fun setGoProFromWhere(location: InAppScreenLocation) {
        goProFromWhere = location
    }

    fun getGoProFromWhere(): InAppScreenLocation? = goProFromWhere

    enum class InAppScreenLocation {
        APP_ENTRY_OFFER_DIALOG,
        FOOTER,
        PREMIUM_DIALOG,
        IN_APP_NOTIFICATION
    }

    companion object {
        val entryAdSequenceFinished: MutableLiveData<Boolean> = SingleLiveData()

        val entryInterstitialFired: MutableLiveData<Boolean> = SingleLiveData()

        /** Posted when the music service asks whether the user is still listening. */
        val fireStillListeningDialog: MutableLiveData<Boolean> = SingleLiveData()

        /** Carries the Wikipedia link to show. */
        val fireWikipediaExternalDialog: MutableLiveData<String> = SingleLiveData()

        val navigationBetweenModules: MutableLiveData<NavigationUserEvents> = SingleLiveData()

        val goProFromPromoNotification: MutableLiveData<PremiumUserEvents> = SingleLiveData()

        val goToCategoryUnlockFromPromoNotification: MutableLiveData<PremiumUserEvents> = SingleLiveData()
    }
}
