/*
 * Runs DownloadManager's download-and-set-as against a local ContentServer serving files from a
 * project directory, and checks the reported states, the system default sound and the file left on
 * disk. Each test starts its own server in setUp and stops it in tearDown.
 */
package com.landetor.core.download

import android.app.Application
import android.content.Context
import android.media.RingtoneManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import contentserver.ContentServer
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var server: ContentServer

    @Before
    fun setUp() {
        server = ContentServer(File("stubs/contentserver/content"), 0).start()
    }

    @After
    fun tearDown() = server.stop()

    /** Runs one download-and-set-as and the main looper until it ends; returns every state. */
    private fun run(url: String, setAsType: SetAsType): List<DownloadSoundState> {
        val states = ArrayList<DownloadSoundState>()
        DownloadManager(context).downloadAndSetAs(url, "Wake up", setAsType) { states.add(it) }
        val deadline = System.currentTimeMillis() + 20_000
        // Both runs below end after two states, started and then finished or failed; the download
        // proceeds off the main thread, so the loop sleeps between idles and gives up after 20
        // seconds.
        while (states.size < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return states
    }

    @Test
    fun downloadedRingtoneBecomesTheNotificationSound() {
        val states = run(server.baseUrl() + "/audio/r1011.mp3", SetAsType.NOTIFICATION)

        assertEquals(DownloadSoundState.DownloadStartedState, states[0])
        // The cast fails the test at once if the second state is anything other than finished.
        val finished = states[1] as DownloadSoundState.DownloadFinishedState
        assertEquals(
            finished.soundUri,
            RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION)
        )
        // Only the notification default was set; the ringtone default stays null.
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE))
        val file = File(context.getExternalFilesDir(android.os.Environment.DIRECTORY_RINGTONES), "r1011.mp3")
        // The saved file is named after the URL's last segment and has the same length as the
        // served file.
        assertEquals(File("stubs/contentserver/content/audio/r1011.mp3").length(), file.length())
    }

    @Test
    fun missingSoundFailsAndSetsNothing() {
        val states = run(server.baseUrl() + "/audio/none.mp3", SetAsType.RINGTONE)

        assertEquals(listOf(DownloadSoundState.DownloadStartedState, DownloadSoundState.DownloadFailedState), states)
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE))
        // After the failure no file beginning with "none" is left in the ringtones directory.
        assertTrue(context.getExternalFilesDir(android.os.Environment.DIRECTORY_RINGTONES)!!.list()!!.none { it.startsWith("none") })
    }
}
