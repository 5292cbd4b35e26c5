/*
 * Streams songs from the classical music database through a player whose reads go through an
 * on-disk cache, and publishes what it plays through a media session that browser clients control.
 * A play-from-id request loads the song's category off the main thread and queues the whole list,
 * starting at that song. Each batch of player events then updates the session's metadata, its
 * playback state, the foreground notification and the shared currentSongDuration. onCreate must
 * finish before clients connect, because it builds the cache, the session and the session token.
 * onDestroy undoes those steps, and it nulls the shared duration again.
 */
package com.landetor.core.exoplayer.foregroundplayer

import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.media.MediaBrowserServiceCompat
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.landetor.common.ui.communication.viewmodels.InterFragmentCommunicationModel
import com.landetor.core.R
import com.landetor.core.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Plays classical music in the background. Clients connect as media browsers
 * (MusicServiceConnection) and drive it through the session: playFromMediaId(songId) plays the
 * song and then the rest of its category; play, pause and stop; and the custom commands
 * PAUSE_CURRENT_SONG_PLAYBACK, RESUME_CURRENT_SONG_PLAYBACK and START_STILL_LISTENING_TIMER.
 * While a song plays the service is in the foreground with a notification.
 */
@AndroidEntryPoint
class ForegroundMusicService : Hilt_ForegroundMusicService() {

    /**
     * Upstream source for the cache: bytes missing from the cache are fetched through it.
     */
    @Inject
    lateinit var dataSourceFactory: DefaultDataSourceFactory

    @Inject
    lateinit var exoPlayer: SimpleExoPlayer

    @Inject
    lateinit var musicSource: MusicSource

    /**
     * Built in onCreate. Its token is handed to the browser base class, and that is how clients
     * reach the callbacks below.
     */
    private lateinit var mediaSession: MediaSessionCompat

    private lateinit var cache: SimpleCache

    private lateinit var mediaSourceFactory: ProgressiveMediaSource.Factory

    /**
     * Main dispatcher, so database reads hop to IO and their results come back on the main thread,
     * where the player and the browser Result are used. SupervisorJob keeps one failed launch from
     * cancelling the others.
     */
    private val serviceScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Runs the still-listening timeout on the main thread, the thread the player is driven from.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Metadata of the queued songs, in the same order as the player's media sources.
     * onMediaItemTransition looks up the current song here by media id.
     */
    private var playlist: List<MediaMetadataCompat> = emptyList()

    /**
     * Marks whether startForeground has been called, so the start and stop requests are issued
     * only when the state changes.
     */
    private var isForeground = false

    /**
     * Runs when the still-listening time is up: a playing song is paused and MainActivity asks
     * whether the user is still listening.
     */
    private val stillListeningTimeout = Runnable {
        // A paused or stopped player is left alone, and then no dialog is raised.
        if (exoPlayer.isPlaying) {
            exoPlayer.pause()
            InterFragmentCommunicationModel.fireStillListeningDialog.postValue(true)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // A fresh LiveData for each service instance, so observers held from an earlier run get
        // nothing from this one.
        currentSongDuration = MutableLiveData()

        // Songs are cached in their own folder, which Utils counts and clears with the others.
        cache = SimpleCache(
            File(filesDir, "exo_player_cache_foreground_player"),
            LeastRecentlyUsedCacheEvictor((100 * 1024 * 1024).toLong()), // 100MB
            ExoDatabaseProvider(this)
        )
        // Each song read tries the cache first. The LRU evictor drops the least recently used data
        // once the folder passes 100 MB.
        mediaSourceFactory = ProgressiveMediaSource.Factory(
            CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(dataSourceFactory)
        )

        // The app's launch activity opens when the session is tapped. If the package has no launch
        // intent, the session gets no activity.
        val sessionActivity = packageManager.getLaunchIntentForPackage(packageName)?.let {
            PendingIntent.getActivity(this, 0, it, PendingIntent.FLAG_IMMUTABLE)
        }
        mediaSession = MediaSessionCompat(this, TAG).apply {
            setSessionActivity(sessionActivity)
            setCallback(sessionCallback)
            isActive = true
        }
        // Clients' MediaBrowserCompat connections get this token, and MusicServiceConnection
        // builds its controller from it. The base class accepts it only once.
        sessionToken = mediaSession.sessionToken

        // The listener drives metadata, session state and foreground status, so none of the
        // control calls below set them directly.
        exoPlayer.addListener(playerListener)
    }

    override fun onDestroy() {
        // Pending work is cancelled first, so a late timeout or playlist load cannot drive the
        // player after teardown.
        handler.removeCallbacks(stillListeningTimeout)
        serviceScope.cancel()
        exoPlayer.removeListener(playerListener)
        // The player is a singleton that a restarted service gets again, so it is stopped, not
        // released.
        exoPlayer.stop()
        mediaSession.isActive = false
        mediaSession.release()
        // The cache is released last, after the player that reads through it has stopped.
        cache.release()
        currentSongDuration = null
        super.onDestroy()
    }

    /**
     * Every client package is accepted. The root itself lists nothing, and clients ask for a
     * category id as the parent.
     */
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?) =
        BrowserRoot(BROWSABLE_ROOT, null)

    /** The children of a category id are its songs. */
    override fun onLoadChildren(
        parentId: String,
        result: Result<MutableList<MediaBrowserCompat.MediaItem>>
    ) {
        // Without detach, the library expects sendResult before this method returns. Here the
        // result arrives later, from the coroutine.
        result.detach()
        serviceScope.launch {
            val songs = withContext(Dispatchers.IO) { musicSource.getSongsByCategoryId(parentId) }
            result.sendResult(songs.map {
                MediaBrowserCompat.MediaItem(it.description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE)
            }.toMutableList())
        }
    }

    private val sessionCallback = object : MediaSessionCompat.Callback() {
        // Example: the category holds songs [a, b, c] and mediaId is b. Then startIndex is 1 and
        // all three are queued from b at position 0, so c follows. An unknown id gives an empty
        // list and startIndex -1, and then the current queue and playlist stay as they were.
        override fun onPlayFromMediaId(mediaId: String, extras: Bundle?) {
            serviceScope.launch {
                val songs = withContext(Dispatchers.IO) { musicSource.getPlaylistForSong(mediaId) }
                val startIndex = songs.indexOfFirst { it.description.mediaId == mediaId }
                if (startIndex < 0) return@launch
                // Assigned before the sources change, so the transition event they fire finds the
                // new songs' metadata.
                playlist = songs
                exoPlayer.setMediaSources(songs.map {
                    mediaSourceFactory.createMediaSource(
                        MediaItem.Builder()
                            .setMediaId(it.description.mediaId!!)
                            .setUri(it.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI))
                            .build()
                    )
                }, startIndex, 0L)
                exoPlayer.prepare()
                exoPlayer.play()
            }
        }

        // The session state is not set here; it follows from the player's events through onEvents.
        override fun onPlay() = exoPlayer.play()

        override fun onPause() = exoPlayer.pause()

        // Clears the notification and the flag, so the next play starts the foreground again.
        // stopSelf ends the started state only; bound browsers keep the service alive.
        override fun onStop() {
            handler.removeCallbacks(stillListeningTimeout)
            exoPlayer.stop()
            ServiceCompat.stopForeground(this@ForegroundMusicService, ServiceCompat.STOP_FOREGROUND_REMOVE)
            isForeground = false
            stopSelf()
        }

        // Unknown commands are ignored, and the result receiver is never answered.
        override fun onCommand(command: String, extras: Bundle?, cb: ResultReceiver?) {
            when (command) {
                PAUSE_CURRENT_SONG_PLAYBACK -> exoPlayer.pause()
                RESUME_CURRENT_SONG_PLAYBACK -> exoPlayer.play()
                START_STILL_LISTENING_TIMER -> {
                    // The countdown restarts rather than stacking, so each command puts the pause
                    // a full 30 minutes away.
                    handler.removeCallbacks(stillListeningTimeout)
                    handler.postDelayed(stillListeningTimeout, STILL_LISTENING_TIMEOUT_MS)
                }
            }
        }
    }

    private val playerListener = object : Player.Listener {
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            // A null item, or one not in the playlist, sets null metadata and clears the title the
            // clients show.
            mediaSession.setMetadata(playlist.firstOrNull { it.description.mediaId == mediaItem?.mediaId })
        }

        override fun onPlayerError(error: PlaybackException) {
            // Shared LiveData in Utils that other screens observe to show the error.
            Utils.errorPlayingMusicServiceSong.postValue(true)
        }

        // Runs after every batch of events, so the duration also follows a move to the next song
        // while the player stays ready, which fires no new ready state.
        override fun onEvents(player: Player, events: Player.Events) {
            // The duration reads C.TIME_UNSET until the song is loaded. It is written only when it
            // changes, so observers are not fed repeats.
            if (exoPlayer.playbackState == Player.STATE_READY && exoPlayer.duration != C.TIME_UNSET &&
                currentSongDuration?.value != exoPlayer.duration
            ) {
                currentSongDuration?.value = exoPlayer.duration
            }
            updatePlaybackState()
            updateForeground()
        }
    }

    private fun updatePlaybackState() {
        // ENDED reports as STOPPED. IDLE reports as ERROR only while the player holds an error,
        // and otherwise as NONE.
        val state = when (exoPlayer.playbackState) {
            Player.STATE_BUFFERING -> PlaybackStateCompat.STATE_BUFFERING
            Player.STATE_READY ->
                if (exoPlayer.isPlaying) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED
            Player.STATE_ENDED -> PlaybackStateCompat.STATE_STOPPED
            else ->
                if (exoPlayer.playerError != null) PlaybackStateCompat.STATE_ERROR else PlaybackStateCompat.STATE_NONE
        }
        // Position and speed let controllers work out the progress between updates.
        mediaSession.setPlaybackState(
            PlaybackStateCompat.Builder()
                .setActions(SUPPORTED_ACTIONS)
                .setState(state, exoPlayer.currentPosition, exoPlayer.playbackParameters.speed)
                .build()
        )
    }

    /** In the foreground while a song plays or loads to play; the notification stays when paused. */
    private fun updateForeground() {
        // A paused player has playWhenReady false and so counts as inactive, as does an ended or
        // idle one.
        val active = exoPlayer.playWhenReady &&
                (exoPlayer.playbackState == Player.STATE_READY || exoPlayer.playbackState == Player.STATE_BUFFERING)
        if (active) {
            if (!isForeground) {
                // Puts the service in the started state so it outlives unbinding clients.
                // startForeground follows at once, as the platform requires after this call.
                ContextCompat.startForegroundService(applicationContext, Intent(applicationContext, ForegroundMusicService::class.java))
                isForeground = true
            }
            // Repeated on each active batch, so the notification shows the current song.
            // setOnlyAlertOnce keeps these refreshes silent.
            startForeground(NOTIFICATION_ID, buildNotification())
        } else if (isForeground) {
            // DETACH leaves the notification showing but no longer tied to the service.
            ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_DETACH)
            isForeground = false
        }
    }

    /**
     * Title, subtitle and tap action come from the session, which gets its metadata from
     * onMediaItemTransition.
     */
    private fun buildNotification() = NotificationCompat.Builder(this, createNotificationChannel())
        .setSmallIcon(android.R.drawable.ic_media_play)
        .setContentTitle(mediaSession.controller.metadata?.description?.title)
        .setContentText(mediaSession.controller.metadata?.description?.subtitle)
        .setContentIntent(mediaSession.controller.sessionActivity)
        .setStyle(androidx.media.app.NotificationCompat.MediaStyle().setMediaSession(sessionToken))
        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        .setOnlyAlertOnce(true)
        .build()

    /**
     * Creating a channel that already exists changes only its name. Low importance posts it
     * without sound.
     */
    private fun createNotificationChannel(): String {
        NotificationManagerCompat.from(this).createNotificationChannel(
            NotificationChannelCompat.Builder(NOTIFICATION_CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(getString(R.string.music_player_notification_channel))
                .build()
        )
        return NOTIFICATION_CHANNEL_ID
    }

    companion object {
        private const val TAG = "ForegroundMusicService"
        private const val BROWSABLE_ROOT = "/"
        /**
         * startForeground rejects an id of 0.
         */
        private const val NOTIFICATION_ID = 0xb339
        private const val NOTIFICATION_CHANNEL_ID = "classical_music_player_channel"
        private const val STILL_LISTENING_TIMEOUT_MS = 30 * 60 * 1000L

        /**
         * Public, so clients can send these names through MusicServiceConnection.sendCommand.
         * onCommand matches them exactly.
         */
        const val PAUSE_CURRENT_SONG_PLAYBACK = "PAUSE_CURRENT_SONG_PLAYBACK"
        const val RESUME_CURRENT_SONG_PLAYBACK = "RESUME_CURRENT_SONG_PLAYBACK"
        const val START_STILL_LISTENING_TIMER = "START_STILL_LISTENING_TIMER"

        /**
         * Bit flags combined with or. The session advertises only these actions to controllers.
         */
        private const val SUPPORTED_ACTIONS = PlaybackStateCompat.ACTION_PLAY or
                PlaybackStateCompat.ACTION_PAUSE or
                PlaybackStateCompat.ACTION_PLAY_PAUSE or
                PlaybackStateCompat.ACTION_STOP or
                PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID

        /** Duration of the current song in ms, set once it is loaded; null while no service runs. */
        var currentSongDuration: MutableLiveData<Long>? = null
            /**
             * Only the service writes it: in onCreate, onEvents and onDestroy.
             */
            private set
    }
}
