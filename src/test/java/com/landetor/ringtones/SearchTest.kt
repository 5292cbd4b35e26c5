package com.landetor.ringtones

import android.os.Looper
import android.view.View
import android.widget.SearchView
import android.widget.TextView
import com.landetor.ringtones.ui.fragments.HomeRingtonesFragment
import com.landetor.ringtones.ui.fragments.SearchFragment
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchTest : RingtonesScreensTest() {
    @Test
    fun searchShowsResultsOrTheNoResultsState() {
        startAppAtCategories()
        // In touch mode, as after any tap on a phone: a field that loses focus may take it back.
        activity.window.decorView.viewRootImpl.touchModeChanged(true)
        // Search, then Home: the list's header again has Settings and the app name, and neither Back nor Credits.
        openSearch()
        tap(R.id.categories_nav_graph)
        waitFor("categories") { activity.findViewById<View>(R.id.categories_list)?.isShown == true }
        idle(200)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.back_button).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.credits_button).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(com.landetor.classes.R.id.settings_button).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(com.landetor.classes.R.id.app_name_label).visibility)

        openSearch()
        val searchView = activity.findViewById<SearchView>(R.id.search_view)

        searchView.setQuery("moo", false)
        waitFor("results") { activity.findViewById<View>(R.id.search_results_found_results).visibility == View.VISIBLE }
        val results = recycler(R.id.search_results_recycler_view)
        val names = (0 until results.adapter!!.itemCount).mapNotNull { rowTextOrNull(results, it, R.id.ringtone_name) }
        assertEquals(listOf("The cow says moo"), names)

        searchView.setQuery("zzzz", false)
        waitFor("no results") { activity.findViewById<View>(R.id.search_results_no_results).visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.search_results_found_results).visibility)

        // A result opens its ringtone, whose header has Back and Credits for it.
        searchView.setQuery("moo", false)
        waitFor("results again") { activity.findViewById<View>(R.id.search_results_found_results).visibility == View.VISIBLE }
        val found = recycler(R.id.search_results_recycler_view)
        tapRow(found, (0 until found.adapter!!.itemCount).first { rowTextOrNull(found, it, R.id.ringtone_name) == "The cow says moo" })
        waitFor("single ringtone") { activity.findViewById<TextView>(R.id.ringtone_single_name)?.text?.toString() == "The cow says moo" }
        idle(500)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.back_button).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.credits_button).visibility)
        tap(R.id.credits_button)
        val credits = ShadowDialog.getLatestDialog()
        assertTrue(credits.findViewById<TextView>(android.R.id.message).text.contains("The cow says moo"))
        credits.dismiss()

        // Back from the ringtone returns to the results, and the query stays.
        tap(R.id.back_button)
        waitForFragment("search again") { it is SearchFragment && it.view != null }
        idle(500)
        assertEquals("moo", activity.findViewById<SearchView>(R.id.search_view).query.toString())

        // The Home tab: only its screen is attached, and the list's header has neither button.
        tap(R.id.categories_nav_graph)
        waitFor("categories") { activity.findViewById<View>(R.id.categories_list)?.isShown == true }
        idle(200)
        val home = waitForFragment("home") { it is HomeRingtonesFragment }
        assertEquals(listOf("bottomNavigation#0"), home.childFragmentManager.fragments.filterNot { it.isDetached }.map { it.tag })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.back_button).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.credits_button).visibility)
    }

    private fun openSearch() {
        tap(R.id.search_nav_graph)
        waitForFragment("search screen") { it is SearchFragment && it.view != null }
        // 300 ms after it opens the screen collapses and re-expands an empty bar, which gives the
        // bar focus: type only once that is done.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        waitFor("search focus") { activity.findViewById<View>(R.id.search_view)?.hasFocus() == true }
    }
}
