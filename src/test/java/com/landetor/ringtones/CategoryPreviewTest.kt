package com.landetor.ringtones

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.landetor.core.exoplayer.ExoPlayerState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CategoryPreviewTest : RingtonesScreensTest() {
    @Test
    fun categoryOpensAndARingtonePreviews() {
        startAppAtCategories()
        tapRow(recycler(R.id.categories_list), 0)
        waitFor("ringtones list") { activity.findViewById<RecyclerView>(R.id.ringtones_list)?.adapter?.itemCount == 3 }
        val ringtones = recycler(R.id.ringtones_list)
        assertEquals("Wake up sleepyhead", rowText(ringtones, 0, R.id.ringtone_name))

        tapRow(ringtones, 0, R.id.ringtone_play_wrap)

        val musicService = dependencies().musicService()
        waitFor("preview playing") { musicService.exoPlayerState.value == ExoPlayerState.Playing }
        assertEquals(server.baseUrl() + "/audio/r1011.mp3", musicService.currentUrl)
    }
}
