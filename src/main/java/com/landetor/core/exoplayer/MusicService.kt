package com.landetor.core.exoplayer

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.landetor.common.ui.livedata.SingleLiveData
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.utils.Utils

/**
 * Ringtone preview player shared by the ringtone screens (a singleton on the cached player of
 * ExoPlayerModule.provideExoPlayer). One URL plays at a time; the screens follow its state,
 * progress and errors through the LiveData below. Call it on the main thread.
 */
class MusicService(
    private val exoPlayer: SimpleExoPlayer,
    private val utils: Utils,
    private val ringtonesRepository: RingtonesRepository,
    private val appEventsHelper: AppEventsHelper
) {
    val exoPlayerState = MutableLiveData<ExoPlayerState>()

    /** Any emission means the last URL failed to play. */
    val exoPlayerStateError = SingleLiveData<Boolean>()

    /** Elapsed time of the playing sound, "mm:ss", ticking while it plays. */
    val durationProgress = MutableLiveData<String>()

    var currentUrl: String? = null
        private set

    /** True while a sound plays or loads. */
    val isExoPlayerActive: Boolean
        get() = exoPlayer.isPlaying || exoPlayer.playbackState == Player.STATE_BUFFERING

    private val progressHandler = Handler(Looper.getMainLooper())

    private val progressTicker = object : Runnable {
        override fun run() {
            durationProgress.value = Utils.formatPlayerProgress(exoPlayer.currentPosition)
            if (exoPlayer.isPlaying) progressHandler.postDelayed(this, PROGRESS_INTERVAL_MS)
        }
    }

    init {
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) = publishState()

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                publishState()
                if (isPlaying) {
                    progressHandler.removeCallbacks(progressTicker)
                    progressHandler.post(progressTicker)
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                exoPlayerState.value = ExoPlayerState.Error
                exoPlayerStateError.value = true
            }
        })
    }

    /** Stops the sound when [url] is the one playing or loading, otherwise plays [url]. */
    fun playStopSound(url: String) {
        if (url == currentUrl && isExoPlayerActive) stopSound() else playSound(url)
    }

    fun playSound(url: String) {
        currentUrl = url
        exoPlayer.setMediaItem(MediaItem.fromUri(url))
        exoPlayer.prepare()
        exoPlayer.play()
    }

    fun stopSound() {
        progressHandler.removeCallbacks(progressTicker)
        exoPlayer.stop()
        exoPlayerState.value = ExoPlayerState.Stop
    }

    /** Plays the last URL again, e.g. after an error. */
    fun retryPlayingLastUrl() {
        currentUrl?.let { playSound(it) }
    }

    private fun publishState() {
        exoPlayerState.value = when (exoPlayer.playbackState) {
            Player.STATE_BUFFERING -> ExoPlayerState.Buffering
            Player.STATE_READY -> if (exoPlayer.isPlaying) ExoPlayerState.Playing else ExoPlayerState.Ready
            Player.STATE_ENDED -> ExoPlayerState.Ended
            else -> ExoPlayerState.Idle
        }
    }

    companion object {
        private const val PROGRESS_INTERVAL_MS = 200L
    }
}
