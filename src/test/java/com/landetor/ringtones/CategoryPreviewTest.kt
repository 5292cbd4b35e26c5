/*
 * Opens the third category from the list and checks its two ringtones. It then starts a preview
 * from the first row's play control and opens that ringtone's own screen. Through the music
 * service from the test's dependencies, it checks that playback uses the server's audio URL and
 * keeps playing across the screen change. The default time zone is changed before the app starts,
 * and the progress text must still begin with 00:.
 */
package com.landetor.ringtones

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.landetor.core.exoplayer.ExoPlayerState
import com.landetor.ringtones.ui.fragments.SingleRingtoneFragment
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CategoryPreviewTest : RingtonesScreensTest() {
    @Test
    fun categoryOpensAndARingtonePreviews() {
        // A zone half an hour off the hour, as on phones in India.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        startAppAtCategories()
        idle(200)
        // Before any category is opened, the header shows neither Back nor Credits.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.back_button).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.credits_button).visibility)
        // The third category opens with its own two ringtones.
        tapRow(recycler(R.id.categories_list), 2)
        waitFor("ringtones list") { activity.findViewById<RecyclerView>(R.id.ringtones_list)?.adapter?.itemCount == 2 }
        val ringtones = recycler(R.id.ringtones_list)
        assertEquals("Time to get up", rowText(ringtones, 0, R.id.ringtone_name))
        assertEquals("Rise and shine", rowText(ringtones, 1, R.id.ringtone_name))

        // Taps the row's play area rather than the row itself; tapping the row opens the
        // ringtone's screen, as done further down.
        tapRow(ringtones, 0, R.id.ringtone_play_wrap)

        val musicService = dependencies().musicService()
        waitFor("preview playing") { musicService.exoPlayerState.value == ExoPlayerState.Playing }
        assertEquals(server.baseUrl() + "/audio/r1031.mp3", musicService.currentUrl)
        // durationProgress stays null until playback reports progress, so the test waits for it
        // before reading it.
        waitFor("progress") { musicService.durationProgress.value != null }
        assertTrue(musicService.durationProgress.value!!.startsWith("00:"))

        // The ringtone that plays keeps playing into its own screen.
        tapRow(ringtones, 0)
        waitForFragment("single ringtone") { it is SingleRingtoneFragment && it.view != null }
        assertEquals(ExoPlayerState.Playing, musicService.exoPlayerState.value)
        assertEquals(server.baseUrl() + "/audio/r1031.mp3", musicService.currentUrl)
    }
}
