package com.landetor.core.download

import android.net.Uri

/**
 * The steps of one download-and-set-as run, as the ringtone screen shows them.
 */
sealed class DownloadSoundState(
    val isDownloadStarted: Boolean = false,
    val isDownloadFinished: Boolean = false,
    val isDownloadFailed: Boolean = false
) {
    object DownloadIdleState : DownloadSoundState()
    object DownloadStartedState : DownloadSoundState(isDownloadStarted = true)

    /**
     * soundUri is the sound's media entry, the one now set for the chosen use.
     */
    class DownloadFinishedState(val soundUri: Uri) : DownloadSoundState(isDownloadFinished = true)
    object DownloadFailedState : DownloadSoundState(isDownloadFailed = true)
}
