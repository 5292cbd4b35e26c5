/*
 * Marks the first ringtone as a favorite from its screen, checks the confirmation toast, and
 * checks that the favorites tab lists it. It then opens the ringtone from that list, removes the
 * mark and goes back. The favorites list and its empty state must then agree on zero items. Each
 * step polls with waitFor because the screens update asynchronously.
 */
package com.landetor.ringtones

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FavoritesTest : RingtonesScreensTest() {
    @Test
    fun favoriteOnAndOffShowsInFavorites() {
        openFirstRingtone()
        tap(R.id.update_favorite)
        // The toast text confirms the tap took effect before the test switches tabs.
        waitFor("added toast") { ShadowToast.getTextOfLatestToast() == "Added to favorites" }

        tap(R.id.favorites_fragments_nav_graph)
        // Waits for exactly one item, because the list may still be filling when the tab opens.
        waitFor("favorites list") { activity.findViewById<RecyclerView>(R.id.favorite_list)?.adapter?.itemCount == 1 }
        val favorites = recycler(R.id.favorite_list)
        assertEquals("Wake up sleepyhead", rowText(favorites, 0, R.id.ringtone_name))
        // The ringtone's Back and Credits stay behind on its tab.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.back_button).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.credits_button).visibility)

        tapRow(favorites, 0)
        waitFor("single ringtone from favorites") { activity.findViewById<View>(R.id.update_favorite_full)?.visibility == View.VISIBLE }
        tap(R.id.update_favorite)
        // Gives the removal time to reach the stored data before Back leaves the screen.
        idle(500)
        activity.onBackPressedDispatcher.onBackPressed()
        // The empty state follows the data at once; the list takes the change after an off-thread diff.
        waitFor("favorites empty state") {
            activity.findViewById<View>(R.id.include_list_favorites_empty)?.visibility == View.VISIBLE &&
                activity.findViewById<RecyclerView>(R.id.favorite_list)?.adapter?.itemCount == 0
        }
        // Checked again after the wait so the final count is stated on its own.
        assertEquals(0, recycler(R.id.favorite_list).adapter!!.itemCount)
    }
}
