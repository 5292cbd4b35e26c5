package com.landetor.ringtones.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.landetor.common.ui.livedata.SingleLiveData
import com.landetor.core.database.ringtones.entity.Ringtone
import com.landetor.core.database.ringtones.relations.RingtoneFullData
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.exoplayer.ExoPlayerState
import com.landetor.core.exoplayer.MusicService
import com.landetor.ringtones.ui.viewevent.RingtoneListViewEvent

/**
 * The part RingtonesListAdapter needs, shared by the ringtones list and the favorites list: row
 * events, the preview player and the row that plays.
 */
abstract class RingtonesListViewModel : ViewModel() {

    lateinit var ringtonesRepository: RingtonesRepository
    lateinit var musicService: MusicService

    private val _event = SingleLiveData<RingtoneListViewEvent>()
    val event: LiveData<RingtoneListViewEvent> = _event

    /** Id of the ringtone whose preview was started last, "" when none. */
    var currentRingtoneid: String = ""

    /** Progress text shown on the playing row. */
    var songProgress: String = ""
        private set

    private var isOnline = true

    val exoPlayerState: LiveData<ExoPlayerState> get() = musicService.exoPlayerState
    val exoPlayerStateError: LiveData<*> get() = musicService.exoPlayerStateError
    val durationProgress: LiveData<String> get() = musicService.durationProgress

    fun resetCurrentSongId() {
        currentRingtoneid = ""
    }

    fun setOnline(online: Boolean) {
        isOnline = online
    }

    fun setSongProgress(progress: String) {
        songProgress = progress
    }

    /** A tap on the row itself opens the ringtone. */
    fun onRingtoneClicked(ringtoneFullData: RingtoneFullData) {
        _event.value = RingtoneListViewEvent.OpenSingleRingtone(ringtoneFullData)
    }

    /** A tap on the play button previews, which needs a connection. */
    fun onPlayClicked(ringtone: Ringtone, position: Int) {
        _event.value = if (isOnline) RingtoneListViewEvent.PlayStopSound(ringtone, position)
        else RingtoneListViewEvent.FireNoInternetDialog
    }

    /** Whether the row of this ringtone shows the playing state. */
    fun isPlaying(ringtone: Ringtone): Boolean =
        currentRingtoneid == ringtone.id && musicService.isExoPlayerActive &&
                (exoPlayerState.value == ExoPlayerState.Playing || exoPlayerState.value == ExoPlayerState.Buffering)

    /**
     * The same ringtone toggles its preview off; another one replaces what plays.
     */
    fun playStopSounds(ringtone: Ringtone) {
        if (isPlaying(ringtone)) {
            stopPlayer()
            return
        }
        currentRingtoneid = ringtone.id
        songProgress = ""
        musicService.playSound(ringtone.ringtone_url)
    }

    fun stopPlayer() {
        musicService.stopSound()
    }

    fun RetryPlayingLastUrl() {
        musicService.retryPlayingLastUrl()
    }
}
