/*
 * Backs the ringtone list of one category on top of the shared row and preview logic of
 * RingtonesListViewModel. initDependencies must run first, because every getter reads lateinit
 * fields. The fragment then observes the category's ringtones and English name by id.
 */
package com.landetor.ringtones.ui.viewmodels

import androidx.lifecycle.LiveData
import com.landetor.core.database.ringtones.relations.RingtoneFullData
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.exoplayer.MusicService
import com.landetor.core.inapp.billing.InAppHelper
import com.landetor.core.utils.Utils

/**
 * The ringtones of one category.
 */
class RingtonesViewModel : RingtonesListViewModel() {

    private lateinit var inAppHelper: InAppHelper
    lateinit var appEventsHelper: AppEventsHelper
    lateinit var utils: Utils

    /**
     * A getter, so each read asks InAppHelper again instead of holding one LiveData.
     */
    val isUserPremium: LiveData<Boolean> get() = inAppHelper.isUserPremium()

    fun initDependencies(
        ringtonesRepository: RingtonesRepository,
        musicService: MusicService,
        inAppHelper: InAppHelper,
        appEventsHelper: AppEventsHelper,
        utils: Utils
    ) {
        this.ringtonesRepository = ringtonesRepository
        this.musicService = musicService
        this.inAppHelper = inAppHelper
        this.appEventsHelper = appEventsHelper
        this.utils = utils
    }

    fun getCategoryNameInEnglish(catId: String): LiveData<String> =
        ringtonesRepository.getCategoryNameInEnglishLiveData(catId)

    /**
     * Both lookups go straight to the repository with the category id; nothing is cached here.
     */
    fun getRingtonesByCategoryId(catId: String): LiveData<List<RingtoneFullData>> =
        ringtonesRepository.getAllRingtonesById(catId)
}
