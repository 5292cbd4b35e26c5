package com.landetor.core.exoplayer.foregroundplayer

import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.MutableLiveData

/**
 * The app's side of ForegroundMusicService: connects to it as a media browser on creation and
 * mirrors its session's playback state and current song. Create it on the main thread.
 */
class MusicServiceConnection(context: Context, serviceComponent: ComponentName) {

    val playbackState = MutableLiveData<PlaybackStateCompat?>()

    val nowPlaying = MutableLiveData<MediaMetadataCompat?>()

    /** Null until the service is connected. */
    val transportController: MediaControllerCompat.TransportControls?
        get() = mediaController?.transportControls

    private var mediaController: MediaControllerCompat? = null

    private val controllerCallback = object : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            playbackState.value = state
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            nowPlaying.value = metadata
        }

        override fun onSessionDestroyed() {
            mediaController = null
        }
    }

    private val connectionCallback = object : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            mediaController = MediaControllerCompat(context, mediaBrowser.sessionToken).apply {
                registerCallback(controllerCallback)
                this@MusicServiceConnection.playbackState.value = playbackState
                nowPlaying.value = metadata
            }
        }

        override fun onConnectionSuspended() {
            mediaController = null
        }
    }

    private val mediaBrowser: MediaBrowserCompat =
        MediaBrowserCompat(context, serviceComponent, connectionCallback, null).apply { connect() }

    /**
     * Sends a custom command (PAUSE_CURRENT_SONG_PLAYBACK, RESUME_CURRENT_SONG_PLAYBACK,
     * START_STILL_LISTENING_TIMER) to the service. Returns false, sending nothing, while not
     * connected.
     */
    fun sendCommand(command: String, parameters: Bundle?): Boolean {
        val controller = mediaController ?: return false
        controller.sendCommand(command, parameters, null)
        return true
    }
}
