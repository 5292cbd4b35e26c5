/*
 * Holds three dependencies set by initDependencies and exposes one query, premium status, passed
 * straight through from InAppHelper.
 */
package com.landetor.classes.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.inapp.billing.InAppHelper
import com.landetor.core.network.NetworkService

/**
 * The entry screen's state: whether the user is premium (premium users skip the entry ad).
 */
class EntryFragmentViewModel : ViewModel() {

    private lateinit var inAppHelper: InAppHelper
    private lateinit var networkService: NetworkService
    private lateinit var ringtonesRepository: RingtonesRepository

    fun initDependencies(inAppHelper: InAppHelper, networkService: NetworkService, ringtonesRepository: RingtonesRepository) {
        this.inAppHelper = inAppHelper
        this.networkService = networkService
        this.ringtonesRepository = ringtonesRepository
    }

    /**
     * Returns InAppHelper's LiveData as is, so observers see its updates. Calling this before
     * initDependencies throws UninitializedPropertyAccessException.
     */
    fun isUserPremium(): LiveData<Boolean> = inAppHelper.isUserPremium()
}
