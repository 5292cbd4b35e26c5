/*
 * Lists favorite ringtones on top of the shared row and preview logic of RingtonesListViewModel.
 * initDependencies fills the inherited fields and pushes the repository into repositorySet.
 * switchMap turns that into the favorites LiveData the layout observes.
 */
package com.landetor.ringtones.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.MutableLiveData
import com.landetor.core.database.ringtones.relations.RingtoneFullData
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.exoplayer.MusicService
import com.landetor.core.utils.Utils

/**
 * The favorite ringtones. The layout shows the empty state while data holds no ringtone.
 */
class FavoritesViewModel : RingtonesListViewModel() {

    lateinit var appEventsHelper: AppEventsHelper
    lateinit var utils: Utils

    private val repositorySet = MutableLiveData<RingtonesRepository>()

    /** Follows the favorites table once the repository is set. */
    val data: LiveData<List<RingtoneFullData>> = repositorySet.switchMap { it.getFavorites() }

    fun initDependencies(
        ringtonesRepository: RingtonesRepository,
        musicService: MusicService,
        appEventsHelper: AppEventsHelper,
        utils: Utils
    ) {
        this.ringtonesRepository = ringtonesRepository
        this.musicService = musicService
        this.appEventsHelper = appEventsHelper
        this.utils = utils
        // Compared by identity, so a repeated init with the same repository does not restart the
        // switchMap and query favorites again.
        if (repositorySet.value !== ringtonesRepository) repositorySet.value = ringtonesRepository
    }
}
