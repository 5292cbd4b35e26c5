/*
 * Plays a generated WAV tone through ForegroundMusicService under Robolectric: the song row goes
 * into the classical music repository, the service is created and bound, and
 * MusicServiceConnection drives it with transport controls and custom commands. Two pieces make
 * this work: an AudioTrack shadow that keeps the song from ending, and a reflective relay that
 * carries controller calls into the service's media session. Playback runs on other threads, so
 * every wait goes through idleUntil, which advances the main looper clock in small steps while
 * polling the connection's playback state.
 */
package com.landetor.core.exoplayer.foregroundplayer

import android.content.ComponentName
import android.content.Intent
import android.media.AudioTrack
import android.media.session.MediaSession
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.view.View
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media.MediaBrowserServiceCompat
import androidx.test.core.app.ApplicationProvider
import com.landetor.classes.BaseApplication
import com.landetor.classes.MainActivity
import com.landetor.classes.R
import com.landetor.classes.ui.dialog.DialogStillListening
import com.landetor.classes.di.DynamicModuleDependencies
import com.landetor.core.database.classicalmusic.entity.Song
import dagger.hilt.EntryPoints
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAudioTrack
import java.io.File
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ForegroundMusicServiceTest.HeldAudioTrack::class])
class ForegroundMusicServiceTest {

    /**
     * Robolectric's AudioTrack counts every frame written as played, so a song would end as soon
     * as it is loaded. This one holds the playback head at the start: the song keeps playing.
     */
    @Implements(AudioTrack::class)
    class HeldAudioTrack : ShadowAudioTrack() {
        @Implementation
        override fun getPlaybackHeadPosition() = 0
    }

    /**
     * The Hilt entry point below is read from this application to reach the repository and the
     * connection.
     */
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()

    @Test
    fun playsSongFromRepositoryThenPausesOnCommand() {
        val connection = playSong()

        // The result only tells that the command was sent; the pause itself is awaited through
        // playbackState.
        assertTrue(connection.sendCommand("PAUSE_CURRENT_SONG_PLAYBACK", null))
        idleUntil { connection.playbackState.value?.state == PlaybackStateCompat.STATE_PAUSED }
    }

    @Test
    fun stillListeningTimeoutPausesAndTheDialogsResumePlaysAgain() {
        // The song outlasts the 30 minutes the timer runs.
        val connection = playSong(seconds = 32 * 60)
        // MainActivity is started so the still-listening dialog has a fragment manager to appear
        // in.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(connection.sendCommand("START_STILL_LISTENING_TIMER", null))
        // Advances the looper clock by the full 30 minutes at once, so the timer fires without
        // waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30))
        idleUntil { connection.playbackState.value?.state == PlaybackStateCompat.STATE_PAUSED }

        val dialog = main.supportFragmentManager.findFragmentByTag("StillListeningDialog") as DialogStillListening
        // Clicking the dialog's resume button must take playback from paused back to playing.
        dialog.requireView().findViewById<View>(R.id.resumeListeningBtn).performClick()
        idleUntil { connection.playbackState.value?.state == PlaybackStateCompat.STATE_PLAYING }
    }

    /**
     * Starts the service as the system would for MusicServiceConnection's bind, then plays the
     * song "air" of the classical music repository through the connection until it reports playing.
     */
    private fun playSong(seconds: Int = 30): MusicServiceConnection {
        val deps = EntryPoints.get(app, DynamicModuleDependencies::class.java)
        // The tone of the requested length is written into app storage, and the song row points at
        // it through a file URI.
        val song = File(app.filesDir, "air.wav").apply { writeSine(this, seconds) }
        runBlocking {
            withContext(Dispatchers.IO) {
                deps.classicalMusicRepository().classicalMusicDAO.insertAllSongs(
                    arrayListOf(Song(id = "air", categoryID = "bach", name = "Air", song_url = Uri.fromFile(song).toString()))
                )
            }
        }
        // Only create() is called; the service is reached through binding, not through a start
        // command.
        val service = Robolectric.buildService(ForegroundMusicService::class.java).create().get()
        // Installed before binding, so the connection's first controller calls already reach the
        // session.
        relaySessionCalls(service)
        // Robolectric returns this binder to bindService calls for the component, so the bind made
        // by MusicServiceConnection gets the service's browser binder.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, ForegroundMusicService::class.java),
            service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
        )
        val connection = deps.musicServiceConnection()
        // The transport controller exists only once the connection has connected, so the test
        // waits for it before playing.
        idleUntil { connection.transportController != null }

        connection.transportController!!.playFromMediaId("air", null)
        idleUntil { connection.playbackState.value?.state == PlaybackStateCompat.STATE_PLAYING }
        // The reported duration must match the generated length within one second: 30 s gives
        // 30000 ms, so 29000 to 31000 pass.
        assertEquals(seconds * 1000.0, ForegroundMusicService.currentSongDuration!!.value!!.toDouble(), 1000.0)
        return connection
    }

    /**
     * Robolectric's media session service is an inert proxy, so a controller's calls never reach
     * the session. This stands in for the system's relay: calls on the service's session token
     * (transport controls, commands) go to the session's own callback stub, as the system does.
     */
    private fun relaySessionCalls(service: ForegroundMusicService) {
        // Reads the private mediaSession field and unwraps the framework MediaSession behind the
        // compat wrapper.
        val sessionField = ForegroundMusicService::class.java.getDeclaredField("mediaSession")
        sessionField.isAccessible = true
        val session = (sessionField.get(service) as MediaSessionCompat).mediaSession as MediaSession
        // mCbStub is the session's callback object that controller calls are meant to reach.
        val callbackStub = MediaSession::class.java.getDeclaredField("mCbStub").apply { isAccessible = true }.get(session)
        val callbackMethods = Class.forName("android.media.session.ISessionCallback").methods
        val binderField = MediaSession.Token::class.java.getDeclaredField("mBinder").apply { isAccessible = true }
        val inert = binderField.get(session.sessionToken)
        // Each call on the token's binder interface maps to the callback of the same name with an
        // "on" prefix, and sendCommand maps to onCommand. The callback takes two more parameters
        // than the call: the call's first argument, then this process's pid and uid, then the
        // remaining arguments, so play(pkg) becomes onPlay(pkg, pid, uid). Calls with no matching
        // callback go to the original binder.
        val relay = Proxy.newProxyInstance(binderField.type.classLoader, arrayOf(binderField.type)) { _, method, args ->
            val callArgs = args ?: emptyArray()
            val name = if (method.name == "sendCommand") "onCommand" else "on" + method.name.replaceFirstChar(Char::uppercase)
            val target = callbackMethods.firstOrNull { it.name == name && it.parameterCount == callArgs.size + 2 }
            if (target != null) target.invoke(callbackStub, callArgs[0], Process.myPid(), Process.myUid(), *callArgs.copyOfRange(1, callArgs.size))
            else method.invoke(inert, *callArgs)
        }
        // The token's binder is replaced in place with the relay.
        binderField.set(session.sessionToken, relay)
    }

    /** Runs the main looper in 10 ms steps (the player works on its own threads) until [done]. */
    private fun idleUntil(done: () -> Boolean) {
        // At most 500 steps of 10 ms, about 5 s of looper time, before the final assertion fails.
        repeat(500) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(2)
        }
        assertTrue("condition not reached", done())
    }

    /** A mono 16-bit 4 kHz WAV file of a 440 Hz tone. */
    private fun writeSine(file: File, seconds: Int) {
        val rate = 4000
        // 4000 samples per second at 2 bytes each: 30 s gives 240000 data bytes; amplitude 8000
        // stays well within the 16-bit range.
        val data = ByteBuffer.allocate(rate * seconds * 2).order(ByteOrder.LITTLE_ENDIAN)
        repeat(rate * seconds) { data.putShort((8000 * sin(2 * Math.PI * 440 * it / rate)).toInt().toShort()) }
        // The 44-byte header is RIFF with chunk size 36 plus the data length, a 16-byte PCM fmt
        // chunk (format 1, one channel, 4000 Hz, byte rate 8000, block align 2, 16 bits), then the
        // data chunk's length.
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + data.capacity()).put("WAVEfmt ".toByteArray())
            .putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(data.capacity())
        // The header goes first and the samples straight after it, as a WAV reader expects.
        file.outputStream().use { it.write(header.array()); it.write(data.array()) }
    }
}
