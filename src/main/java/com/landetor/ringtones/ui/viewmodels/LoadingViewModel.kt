package com.landetor.ringtones.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.landetor.common.ui.livedata.SingleLiveData
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.network.NetworkService

/**
 * Drives the catalog fetch of the loading screen and applies the remote-config category flags to
 * the stored catalog.
 */
class LoadingViewModel : ViewModel() {

    private lateinit var networkService: NetworkService
    private lateinit var ringtonesRepository: RingtonesRepository

    /**
     * One result per fetch: false for any error, true once the catalog is stored. Single delivery,
     * because the screen observes again on every view creation.
     */
    private val _dataProcessingFinishedEvent = SingleLiveData<Boolean>()
    val dataProcessingFinishedEvent: LiveData<Boolean> = _dataProcessingFinishedEvent

    fun initDependencies(networkService: NetworkService, ringtonesRepository: RingtonesRepository) {
        this.networkService = networkService
        this.ringtonesRepository = ringtonesRepository
    }

    fun updateRingtonesData() {
        // The callback can run on an IO thread, so the result is posted.
        networkService.fetchAndStoreRingtonesData { finished ->
            _dataProcessingFinishedEvent.postValue(finished)
        }
    }

    // Remote config gives numeric ids; the stored category ids are their text form.
    suspend fun setCatsAsPremium(ids: List<Long?>) {
        ringtonesRepository.setCategoriesAsPremium(ids.filterNotNull().map { it.toString() })
    }

    suspend fun setCatsAsFeatured(ids: List<Long?>) {
        ringtonesRepository.setCategoriesAsFeatured(ids.filterNotNull().map { it.toString() })
    }

    suspend fun setPremiumCatsCatsAsRewarded() {
        ringtonesRepository.setPremiumCatsCatsAsRewarded()
    }
}
